package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;

import common.KeyboardUtils;

public class DismissObserver implements Observer<Void> {
    public final ReadActivity activity;

    public DismissObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Void unused) {
        // The comment dialog may not have been created yet. The keyboard is hidden first so it
        // does not stay open after the sheet closes.
        if (activity.commentDialog != null) {
            KeyboardUtils.hideSoftInput(activity.commentDialog.binding.getRoot());
            activity.commentDialog.dismiss();
        }
    }
}
