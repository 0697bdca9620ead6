/*
 * Closes the reading screen's comment dialog when the observed event fires, hiding the soft
 * keyboard first.
 */
package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class DismissObserver implements Observer<Void> {
    public final ReadActivity activity;

    public DismissObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Void unused) {
        // The null check covers events that arrive before the dialog exists; the keyboard is
        // hidden through the window token of the dialog's root view.
        if (activity.commentDialog != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.commentDialog.binding.getRoot().getWindowToken(), 0);
            activity.commentDialog.dismiss();
        }
    }
}
