/*
 * Inflates a layout with two clickable text views and two text lines, swallows touches, and picks
 * the title and tip strings by a completion flag. The EndingListener declares callbacks for
 * reading again and going home, and setListener only stores it.
 */
package com.garrivio.novelenders.widget.read;

import app.listeners.ClickHandler;
import app.ui.common.ClickActionListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garrivio.novelenders.R;

import app.databinding.DrawableTextBinding;

public class ReadEndingView extends FrameLayout {
    public DrawableTextBinding binding;
    public EndingListener listener;

    public ReadEndingView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ReadEndingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_read_ending, this, false);
        addView(binding.getRoot());

        // The right and left text views get ClickActionListener and ClickHandler instances built
        // with this view.
        binding.tvRight.setOnClickListener(new ClickActionListener(this));
        binding.tvLeft.setOnClickListener(new ClickHandler(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes each touch so it does not pass to parent views.
        return true;
    }

    /**
     * True picks the complete title and tip, false the uncomplete pair; the title goes to the
     * bottom view and the tip to the top view.
     */
    public void setIsComplete(boolean isComplete) {
        if (isComplete){
            binding.tvBottom.setText(getContext().getString(R.string.read_ending_complete_title));
            binding.tvTop.setText(getContext().getString(R.string.read_ending_complete_tip));
        }else {
            binding.tvBottom.setText(getContext().getString(R.string.read_ending_un_complete_title));
            binding.tvTop.setText(getContext().getString(R.string.read_ending_un_complete_tip));
        }
    }

    public void setListener(EndingListener listener) {
        this.listener = listener;
    }

    public interface EndingListener {
        void onReadAgainClick();

        void onHomeClick();
    }
}
