/*
 * Pairs a bitmap with its source file and a placeholder drawable for a feedback image slot.
 */
package com.garrivio.novelenders.pojo;

import android.graphics.Bitmap;

import com.garrivio.novelenders.R;

import java.io.File;

public class FeedbackImageBean {
    private Bitmap mBitmap;
    private File file;
    /**
     * Set to the add-picture drawable only by the two-argument constructor. The one-argument
     * constructor leaves it at 0.
     */
    public int imageHolder;

    public FeedbackImageBean(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public File getFile() {
        return file;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public FeedbackImageBean(Bitmap bitmap, File file) {
        this.mBitmap = bitmap;
        this.file = file;
        imageHolder = R.drawable.vc_add_pic;
    }
}
