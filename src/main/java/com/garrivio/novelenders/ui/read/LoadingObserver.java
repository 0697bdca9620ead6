package com.garrivio.novelenders.ui.read;

import androidx.lifecycle.Observer;


public class LoadingObserver implements Observer {
    public final ReadActivity activity;

    public LoadingObserver(ReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // inProgress turning false (the purchase flow closed) dismisses the dialog; true is
        // ignored here.
        if (Boolean.FALSE.equals(o)) {
            activity.dismissLoadingDialog();
        }
    }
}
