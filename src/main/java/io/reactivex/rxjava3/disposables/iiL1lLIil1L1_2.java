package io.reactivex.rxjava3.disposables;

import app.reactive.Subscription;

/** The app's outlined helper: a Disposable that cancels the subscription when disposed. */
public final class iiL1lLIil1L1_2 {
    private iiL1lLIil1L1_2() {
    }

    public static Disposable ILLllIiili(Subscription subscription) {
        return Disposable.fromAction(subscription::cancel);
    }
}
