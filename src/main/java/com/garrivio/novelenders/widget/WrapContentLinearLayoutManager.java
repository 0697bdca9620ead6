package com.garrivio.novelenders.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The linear layout manager of the app's horizontal shelf rows and result lists. A list that wraps
 * its content is measured from its rows (LinearLayoutManager measures itself automatically); the
 * shelf's subclasses size each row from the screen width.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /** The form a layout's app:layoutManager attribute builds it with. */
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
