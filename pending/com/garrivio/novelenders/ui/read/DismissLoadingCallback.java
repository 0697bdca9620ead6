package com.garrivio.novelenders.ui.read;

import app.function.Supplier;

/**
 * Supplier callback that hides the activity's loading dialog; get() always returns null.
 */
public class DismissLoadingCallback implements Supplier {
    public final ReadActivity holder;

    public DismissLoadingCallback(ReadActivity holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        holder.activity.dismissLoadingDialog();
        return null;
    }
}
