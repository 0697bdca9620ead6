package animation;

import android.view.View;

/**
 * The page turn of the reader's page view: which way the current turn goes. Starting a turn
 * records its direction and redraws the view, which then shows the page its loader holds.
 */
public class PageAnimation {
    public enum Direction {
        NONE,
        NEXT,
        PRE
    }

    public final View view;
    public Direction direction = Direction.NONE;

    public PageAnimation(View view) {
        this.view = view;
    }

    public void startAnimation(Direction direction) {
        this.direction = direction;
        view.postInvalidate();
    }
}
