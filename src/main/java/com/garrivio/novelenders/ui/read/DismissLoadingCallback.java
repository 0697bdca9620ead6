/*
 * A Kotlin no-argument callback that dismisses the reading activity's loading dialog and returns
 * null as its result.
 */
package com.garrivio.novelenders.ui.read;

import kotlin.jvm.functions.Function0;

public class DismissLoadingCallback implements Function0 {
    public final ReadActivity holder;

    public DismissLoadingCallback(ReadActivity holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        holder.dismissLoadingDialog();
        return null;
    }
}
