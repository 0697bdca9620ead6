/*
 * Runs one of three deferred steps on a controls overlay, fixed by the action code given at
 * construction. Action 0 hides the controller, 1 starts its hide animation, and any other value
 * reapplies the minimal-mode layout from the overlay's current flags.
 */
package app.ui.common;

import android.view.View;
import android.view.ViewGroup;

import com.garrivio.novelenders.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ControlLayoutUpdater implements Runnable {
   public final int action;
   public final ControlsOverlay overlay;

   public ControlLayoutUpdater(ControlsOverlay overlay, int action) {
      this.action = action;
      this.overlay = overlay;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0:
         this.overlay.hideController();
         return;
      case 1:
         this.overlay.hideAnimator.start();
         return;
      default:
         ControlsOverlay target = this.overlay;
         ViewGroup minimalControls = target.minimalControls;
         if (minimalControls != null) {
            // Visibility 0 is VISIBLE and 4 is INVISIBLE, so the minimal controls show only in
            // minimal mode and keep their space otherwise.
            minimalControls.setVisibility(target.isMinimalMode ? 0 : 4);
         }

         if (target.timeBar != null) {
            int bottomMargin = target.controlView.getResources().getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)target.timeBar.getLayoutParams();
            if (layoutParams != null) {
               // Minimal mode drops the bottom margin to zero; full mode restores the value from
               // the dimension resource.
               layoutParams.bottomMargin = target.isMinimalMode ? 0 : bottomMargin;
               target.timeBar.setLayoutParams(layoutParams);
            }

            View timeBarView = target.timeBar;
            if (timeBarView instanceof DefaultTimeBar) {
               DefaultTimeBar bar = (DefaultTimeBar)timeBarView;
               if (target.isMinimalMode) {
                  bar.hideScrubber(true);
               } else {
                  int uxState = target.uxState;
                  // Outside minimal mode, uxState picks the scrubber: 1 hides it with false
                  // instead of the true used above, 3 leaves it as it is, and any other state
                  // shows it.
                  if (uxState == 1) {
                     bar.hideScrubber(false);
                  } else if (uxState != 3) {
                     // reset the time bar to its full-size state
                     bar.showScrubber();
                  }
               }
            }
         }

         for (View view : target.shownButtons) {
            // A button goes invisible only when minimal mode is on and the overlay says it should
            // hide; every other button is made visible.
            view.setVisibility(target.isMinimalMode && target.shouldHideInMinimalMode(view) ? 4 : 0);
         }
      }
   }
}
