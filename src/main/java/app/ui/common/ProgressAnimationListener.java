/*
 * Forwards each animation frame's value either into a time bar or into a controls overlay, chosen
 * by the constructor used. The animator must produce Float values or the cast fails.
 */
package app.ui.common;

import android.animation.ValueAnimator;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final int type;
   public final Object target;

   public ProgressAnimationListener(ControlsOverlay overlay) {
      this.type = 1;
      this.target = overlay;
   }

   public ProgressAnimationListener(DefaultTimeBar timeBar) {
      this.type = 0;
      this.target = timeBar;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.type) {
      case 0:
         DefaultTimeBar timeBar = (DefaultTimeBar)this.target;
         timeBar.iiiIl1L1Ili1 = (Float)animator.getAnimatedValue();
         // Only the area held in Ii1ilIIl1ll is invalidated, so just that region redraws with the
         // new value.
         timeBar.invalidate(timeBar.Ii1ilIIl1ll);
         return;
      default:
         ControlsOverlay overlay = (ControlsOverlay)this.target;
         overlay.applyAnimatedValue((Float)animator.getAnimatedValue());
      }
   }
}
