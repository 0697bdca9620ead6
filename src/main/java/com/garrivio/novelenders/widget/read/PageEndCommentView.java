/*
 * Builds a chapter-end panel from a data-bound layout, pushed down by a given top margin, and
 * forwards gift and comment clicks to the listener's comment handler as codes 1 and 2. Until
 * setListener supplies a listener, clicks are ignored.
 */
package com.garrivio.novelenders.widget.read;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChapterContenBean;

import bindingadapters.PageEndCommentListener;

import databinding.ViewPageEndCommentBinding;

public class PageEndCommentView extends FrameLayout implements View.OnClickListener {
    public PageEndListener listener;
    public ViewPageEndCommentBinding binding;
    /**
     * The margin is stored and applied once in the constructor, so changing it later does not move
     * the content.
     */
    public float topMargin;

    public PageEndCommentView(Context context, ChapterContenBean chapter,float topMargin) {
        super(context);
        this.topMargin = topMargin;
        // Inflating with attachToRoot false returns the root unattached, which lets the layout
        // params be set before the root is added explicitly below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_page_end_comment,this,false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,(int) this.topMargin,0,0);
        binding.getRoot().setLayoutParams(params);
        addView(binding.getRoot());
        binding.rightBt.setOnClickListener(this);
        binding.leftBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view id other than the two handled cases falls through and does nothing.
        switch (v.getId()) {
            case R.id.tvdGift:
                if(listener != null){
                    // 1 selects the gift action
                    ((PageEndCommentListener) listener).holder.commentHandler.dispatch(1);
                }
                break;
            case R.id.tvdComment:
                if(listener != null){
                    // 2 selects the comment action
                    ((PageEndCommentListener) listener).holder.commentHandler.dispatch(2);
                }
                break;
        }
    }

    /**
     * This is an empty marker type, so the click handler casts it to PageEndCommentListener to
     * reach the handler.
     */
    public interface PageEndListener{

    }

    /**
     * Only the first non-null listener sticks, and later calls are ignored while one is set.
     */
    public void setListener(PageEndListener pageEndListener) {
        if(listener == null){
            listener = pageEndListener;
        }
    }

    /**
     * Returning false means this panel never consumes touches itself, so unclaimed events go back
     * to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
