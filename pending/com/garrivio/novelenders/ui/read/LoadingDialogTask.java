package com.garrivio.novelenders.ui.read;

import app.function.Supplier;

public class LoadingDialogTask implements Supplier {
    public final ReadActivity activityTask;

    public LoadingDialogTask(ReadActivity activityTask) {
        this.activityTask = activityTask;
    }

    /**
     * Shows the loading dialog. The null return carries no value.
     */
    @Override
    public Object get() {
        activityTask.activity.showLoadingDialog();
        return null;
    }
}
