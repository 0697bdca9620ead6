/*
 * An RxJava action that serves two view models, chosen by which constructor was used. With a
 * ReadChapterViewModel it dismisses the loading dialog; with a SplashViewModel it fires the
 * close-activity event.
 */
package com.garrivio.novelenders.ui.read;

import io.reactivex.rxjava3.functions.Action;

import splash.SplashViewModel;

public final class SwitchAction implements Action
{
    public final int kind;
    public final Object target;

    public final void run() {
        // kind 0 comes only from the ReadChapterViewModel constructor, and every other value is
        // treated as the splash case, so the casts match the constructor that was used.
        switch (kind) {
            case 0:
                ((ReadChapterViewModel)target).getUC().getDismissDialogEvent().call();
                break;

            default:
                ((SplashViewModel)target).closeActivityEvent.call();
        }
    }

    public SwitchAction(ReadChapterViewModel p1) {
        kind = 0;
        target = p1;
    }

    public SwitchAction(SplashViewModel p1) {
        kind = 1;
        target = p1;
    }
}
