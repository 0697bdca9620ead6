// Stand-in for ExoPlayer's layout manager of the styled player control view (exoplayer-ui 2.14.x,
// relocated by the app's shrinker to package "app.ui.common"), which is not on the build's class
// path. It keeps the state the app's listeners read and change: the control view and its time bar,
// minimal controls and shown buttons, the minimal mode, the visibility state (uxState) and the
// show and hide animations, whose values set the controls' opacity.
package app.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ControlsOverlay {
    /** uxState: all controls shown. */
    public static final int UX_STATE_ALL_VISIBLE = 0;
    /** uxState: only the progress bar shown (scrubber hidden). */
    public static final int UX_STATE_ONLY_PROGRESS_VISIBLE = 1;
    /** uxState: nothing shown. */
    public static final int UX_STATE_NONE_VISIBLE = 2;
    /** uxState: a show or hide animation runs. */
    public static final int UX_STATE_ANIMATING = 3;

    private static final long ANIMATION_MS = 250L;

    public final View controlView;
    public View timeBar;
    public ViewGroup minimalControls;
    public final List<View> shownButtons = new ArrayList<>();
    private final Set<View> hiddenInMinimalMode = new HashSet<>();
    public boolean isMinimalMode;
    public int uxState = UX_STATE_ALL_VISIBLE;
    /** Fades the controls out, then leaves them hidden. */
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
    /** Fades the controls in, then leaves them all shown. */
    public final ValueAnimator player = ValueAnimator.ofFloat(0.0F, 1.0F);

    public ControlsOverlay(View controlView) {
        this.controlView = controlView;
        hideAnimator.setDuration(ANIMATION_MS);
        hideAnimator.addUpdateListener(new ProgressAnimationListener(this));
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                updateState(UX_STATE_ANIMATING);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                updateState(UX_STATE_NONE_VISIBLE);
            }
        });
        player.setDuration(ANIMATION_MS);
        player.addUpdateListener(new ProgressAnimationListener(this));
        player.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                controlView.setVisibility(View.VISIBLE);
                updateState(UX_STATE_ANIMATING);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                updateState(UX_STATE_ALL_VISIBLE);
            }
        });
    }

    /** A button that minimal mode hides (see ControlLayoutUpdater). */
    public void setHideInMinimalMode(View button, boolean hide) {
        if (hide) {
            hiddenInMinimalMode.add(button);
        } else {
            hiddenInMinimalMode.remove(button);
        }
    }

    public boolean shouldHideInMinimalMode(View button) {
        return hiddenInMinimalMode.contains(button);
    }

    /** The controls' opacity during a show or hide animation (1 shown, 0 hidden). */
    public void applyAnimatedValue(float value) {
        controlView.setAlpha(value);
    }

    /** Hides the controls at once, without animation. */
    public void hideController() {
        hideAnimator.cancel();
        player.cancel();
        controlView.setAlpha(0.0F);
        updateState(UX_STATE_NONE_VISIBLE);
    }

    /** The new visibility state; with nothing shown the control view goes invisible. */
    public void updateState(int state) {
        uxState = state;
        if (state == UX_STATE_NONE_VISIBLE) {
            controlView.setVisibility(View.INVISIBLE);
        } else if (state == UX_STATE_ALL_VISIBLE) {
            controlView.setAlpha(1.0F);
            controlView.setVisibility(View.VISIBLE);
        }
    }

    /** A tap on the control view's background: hides shown controls, shows hidden ones. */
    public static void onControlsClick(ControlsOverlay overlay, View view) {
        if (overlay.uxState == UX_STATE_ANIMATING) {
            return;
        }
        if (overlay.uxState == UX_STATE_NONE_VISIBLE) {
            overlay.player.start();
        } else {
            overlay.hideAnimator.start();
        }
    }

    /** A tap on a control: the controls stay shown (a hide under way is turned back). */
    public static void handleClick(ControlsOverlay overlay, View view) {
        if (overlay.hideAnimator.isRunning() || overlay.uxState == UX_STATE_NONE_VISIBLE) {
            overlay.hideAnimator.cancel();
            overlay.player.start();
        }
    }
}
