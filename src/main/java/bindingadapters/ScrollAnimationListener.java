/*
 * Starts a hide or show animator on a view as a NestedScrollView scrolls across half the screen
 * height; a shared AtomicBoolean stops a second start until it is reset to false.
 */
package bindingadapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;

import com.garrivio.novelenders.utils.AppContext;

import java.util.concurrent.atomic.AtomicBoolean;

public class ScrollAnimationListener implements NestedScrollView.OnScrollChangeListener {
    public final View view;
    public final AtomicBoolean animating;
    public final ObjectAnimator hideAnimator;
    public final ObjectAnimator showAnimator;

    public ScrollAnimationListener(View view, AtomicBoolean animating, ObjectAnimator hideAnimator, ObjectAnimator showAnimator) {
        this.view = view;
        this.animating = animating;
        this.hideAnimator = hideAnimator;
        this.showAnimator = showAnimator;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // Screen height is re-read on each scroll event; with no window manager it stays -1, and
        // -1/2 truncates to a threshold of 0.
        WindowManager wm = (WindowManager) AppContext.getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenHeight = -1;
        if(wm!=null){
            Point point = new Point();
            wm.getDefaultDisplay().getSize(point);
            screenHeight = point.y;
        }
        int alphaHeight = screenHeight/2;


        // Hiding needs scrollY past half, e.g. 1000 on a 1920-pixel screen, a downward move and a
        // negative translation; showing needs scrollY under half, an upward move and a translation
        // of exactly 0.
        if (scrollY>alphaHeight && scrollY - oldScrollY > 0 && view.getTranslationY() < 0) {
            if(animating.compareAndSet(false, true)) {
                hideAnimator.start();
            }
        } else if (scrollY<alphaHeight && scrollY - oldScrollY < 0 && view.getTranslationY() == 0) {
           if(animating.compareAndSet(false, true)) {
                showAnimator.start();
           }
        }
    }
}
