package res;

import com.garrivio.novelenders.R;

/**
 * The attribute sets the app's custom views read from their layout attributes; the index of
 * each attribute in its array is the one the view reads it at.
 */
public final class StyleableIds {
    /** 0 readMoreText (the full text), 1 readMoreTrimLines (lines shown collapsed). */
    public static final int[] READ_MORE_TEXT_VIEW = R.styleable.ReadMoreTextView;
    /**
     * 0/1 bottom height/width, 2/3 left, 4/5 right, 6/7 top, 8 valignTop (side drawables at the
     * text's top).
     */
    public static final int[] DrawableExpand = R.styleable.DrawableExpand;

    private StyleableIds() {
    }
}
