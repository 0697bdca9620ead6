/*
 * ConstraintLayout that consumes every touch event that reaches its own onTouchEvent.
 */
package com.garrivio.novelenders.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ReadInterceptConstraintLayout extends ConstraintLayout {
    public ReadInterceptConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public ReadInterceptConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadInterceptConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true for every event, ACTION_DOWN included, makes this view the target of the
     * whole gesture. Touches that no child handles therefore stop here and never reach the
     * parent's onTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //拦截阅读页滑动
        return true;
    }
}
