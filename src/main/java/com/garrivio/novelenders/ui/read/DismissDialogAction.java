/*
 * An RxJava action that hides the view model's loading dialog when run, meant to be attached where
 * a request finishes.
 */
package com.garrivio.novelenders.ui.read;

import io.reactivex.rxjava3.functions.Action;

public class DismissDialogAction implements Action
{
    public final ReadChapterViewModel activity;

    public DismissDialogAction(ReadChapterViewModel activity)
    {
        this.activity = activity;
    }

    @Override
    public void run() throws Throwable
    {
        /* 隐藏Dialog */
        activity.getUC().getDismissDialogEvent()
                .call();
    }
}
