/*
 * A Kotlin Function0 that shows the reader activity's loading dialog when invoked and returns
 * null, because it has no result.
 */
package com.garrivio.novelenders.ui.read;

import kotlin.jvm.functions.Function0;

public class LoadingDialogTask implements Function0 {
    public final ReadActivity activityTask;

    public LoadingDialogTask(ReadActivity activityTask) {
        this.activityTask = activityTask;
    }

    @Override
    public Object invoke() {
        activityTask.showLoadingDialog();
        return null;
    }
}
