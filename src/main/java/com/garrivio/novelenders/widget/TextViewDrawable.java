/*
 * Text view that sizes and places its four compound drawables whenever the view's size changes.
 * The constructor reads per-side sizes and an alignment flag from styled attributes. onSizeChanged
 * records the view width, passes each non-null drawable with its side's size to setDrawableBounds,
 * and then reapplies the drawables so the new bounds take effect.
 */
package com.garrivio.novelenders.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import res.StyleableIds;

public class TextViewDrawable extends AppCompatTextView {

    /**
     * When false, left and right drawables move up toward the first text line, and top and bottom
     * ones are shifted horizontally.
     */
    public boolean topAligned = true;
    public int width;

    public int leftWidth;
    public int topWidth;
    public int rightWidth;
    public int bottomWidth;
    public int leftHeight;
    public int topHeight;
    public int rightHeight;
    public int bottomHeight;

    public TextViewDrawable(Context ctx){
        this(ctx,null);
    }

    public TextViewDrawable(Context ctx, @Nullable AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public TextViewDrawable(Context ctx, @Nullable AttributeSet attrs, int style) {
        super(ctx,attrs,style);
        // The numbers below are positions within the DrawableExpand attribute array; missing sizes
        // default to zero and the flag to true.
        TypedArray ta = ctx.obtainStyledAttributes(attrs, StyleableIds.DrawableExpand);
        leftWidth = ta.getDimensionPixelSize(3,0);
        topWidth = ta.getDimensionPixelSize(7,0);
        rightWidth = ta.getDimensionPixelSize(5,0);
        bottomWidth = ta.getDimensionPixelSize(1,0);
        leftHeight = ta.getDimensionPixelSize(2,0);
        topHeight = ta.getDimensionPixelSize(6,0);
        rightHeight = ta.getDimensionPixelSize(4,0);
        bottomHeight = ta.getDimensionPixelSize(0,0);
        topAligned = ta.getBoolean(8,true);
        ta.recycle();
    }

    /**
     * Index 0 to 3 means left, top, right and bottom, as onSizeChanged passes them, and any other
     * index leaves all bounds at zero. A zero width or height falls back to the drawable's
     * intrinsic size. The width parameter hides the field, so this.width below is the view width.
     */
    public final void setDrawableBounds(Drawable drawable, int index, int width, int height) {
        if (width == 0) {
            width = drawable.getIntrinsicWidth();
        }
        if (height == 0) {
            height = drawable.getIntrinsicHeight();
        }

        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        switch (index) {
            case 0: {
                if (topAligned) {
                    top = 0;
                } else {
                    int textHeight = getLineCount() * getLineHeight();
                    // Example: three lines of height 40 give textHeight 120, so top = -60 + 20 =
                    // -40, and a 24 pixel tall drawable spans -40 to -16.
                    top = -textHeight / 2 + getLineHeight() / 2;
                }
                right = width;
                bottom = top + height;
            }
            break;

            case 1:
            case 3: {
                if (topAligned) {
                    left = 0;
                } else {
                    // centre the drawable horizontally within the view
                    left = -this.width / 2 + width / 2;
                }
                // Example when not top aligned: a view width of 300 and a drawable width of 24
                // give left = -150 + 12 = -138 and right = -114.
                right = left + width;
                top = 0;
                bottom = 0 + height;
            }
            break;

            case 2: {
                if (topAligned) {
                    top = 0;
                } else {
                    int textHeight = getLineCount() * getLineHeight();
                    top = -textHeight / 2 + getLineHeight() / 2;
                }
                right = width;
                bottom = top + height;
            }
            break;

            default:
                break;

        }

        drawable.setBounds(left, top, right, bottom);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored before any bounds are computed, because the top and bottom cases read it.
        this.width = w;
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];

        if (drawableLeft != null) {
            setDrawableBounds(drawableLeft, 0,leftWidth,leftHeight);
        }

        if (drawableTop != null) {
            setDrawableBounds(drawableTop, 1,topWidth,topHeight);
        }

        if (drawableRight != null) {
            setDrawableBounds(drawableRight, 2,rightWidth,rightHeight);
        }

        if (drawableBottom != null) {
            setDrawableBounds(drawableBottom, 3,bottomWidth,bottomHeight);
        }

        // Needed because setCompoundDrawables uses each drawable's current bounds, which were just
        // set above.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);

    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
    }

}
