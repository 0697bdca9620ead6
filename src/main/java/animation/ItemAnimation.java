package animation;

import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * Row animations the app's list adapters use.
 */
public final class ItemAnimation {
    /** Rows fade in as they first appear. */
    public static final BaseAnimation PRESET = new AlphaInAnimation();

    private ItemAnimation() {
    }
}
