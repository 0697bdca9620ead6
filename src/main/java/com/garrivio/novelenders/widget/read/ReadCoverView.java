/*
 * Inflates the cover card layout from either constructor and colors its root, cover image and text
 * for the reader's background and night mode. The colors are applied only at construction, so a
 * later theme change needs a new view.
 */
package com.garrivio.novelenders.widget.read;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.databinding.BookCardBinding;
import reader.ReaderSettings;

import com.adjust.sdk.ILllilIL_2;
import com.garrivio.novelenders.R;

public class ReadCoverView extends FrameLayout {
    public CoverListener listener;
    public BookCardBinding binding;

    public ReadCoverView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ReadCoverView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Day colors are set first and night mode overrides them, so the order matters.
     */
    public final void initViews(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_read_cover,  this, false);
        addView(binding.getRoot());

        int backgroundIndex = ReaderSettings.getInstance().getBackgroundIndex();
        binding.bookNameText.setTextColor(0xff333333);
        binding.authorText.setTextColor(0xff999999);

        // The day background for both root and cover comes from ILllilIL_2.ILllilIL with the
        // background index, and the cover's tint is cleared.
        binding.getRoot().setBackgroundColor(ILllilIL_2.ILllilIL(backgroundIndex));
        binding.coverImage.setBackgroundColor(ILllilIL_2.ILllilIL(backgroundIndex));
        binding.coverImage.setImageTintList(null);
        if (ReaderSettings.getInstance().isNightMode()){
            binding.getRoot().setBackgroundColor(0xff121212);
            binding.coverImage.setBackgroundColor(0xff121212);
            // In night mode the cover image is tinted white over a dark gray background, and both
            // text lines use the same light gray.
            binding.coverImage.setImageTintList(ColorStateList.valueOf(0xffffffff));
            binding.bookNameText.setTextColor(0xffa0a0a0);
            binding.authorText.setTextColor(0xffa0a0a0);
        }
    }

    /**
     * Only defers to the framework method.
     */
    @Override
    public void postInvalidate() {
        super.postInvalidate();
    }

    public void setListener(CoverListener listener) {
        this.listener = listener;
    }

    public interface CoverListener {

    }

}
