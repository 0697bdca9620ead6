package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;

import event.LoadingEvent;

public class LoadingObserver implements Observer {
    public final ReadActivity activity;

    public LoadingObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        LoadingEvent aLong = (LoadingEvent) o;
        // Only type 1 dismisses the dialog. Every other event type is ignored here.
        if (aLong.type == 1) {
            activity.dismissLoadingDialog();
        }
    }
}
