/*
 * An RxJava Action that, when run, fires the welfare view model's dismiss-dialog event through its
 * UI change holder.
 */
package com.garrivio.novelenders.ui.welfare;

import io.reactivex.rxjava3.functions.Action;

public class DismissDialogAction implements Action {
    public final WelfareViewModel host;

    public DismissDialogAction(WelfareViewModel host) {
        this.host = host;
    }

    @Override
    public void run() throws Throwable {
        host.getUC().getDismissDialogEvent().call();
    }
}
