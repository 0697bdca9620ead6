// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel; the app's binding
// adapter reaches only its private state): a frame around the content; pulling the content down
// past a threshold, or autoRefresh(), starts a refresh and tells the listener; finishRefresh()
// ends it.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private boolean mRefreshing;
    private boolean mEnableRefresh = true;
    private float mDownY = -1;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || !mEnableRefresh) {
            return false;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    /** A downward drag of a fifth of the height, starting while the content is at its top. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY >= 0 && getChildCount() > 0 && !getChildAt(0).canScrollVertically(-1)
                        && ev.getY() - mDownY > getHeight() / 5f) {
                    mDownY = -1;
                    autoRefresh();
                    return true;
                }
                break;
            default:
                mDownY = -1;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
