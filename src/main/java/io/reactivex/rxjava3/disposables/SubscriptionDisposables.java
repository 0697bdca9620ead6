package io.reactivex.rxjava3.disposables;

import app.reactive.Subscription;

/** The app's outlined helper: a Disposable that cancels the subscription when disposed. */
public final class SubscriptionDisposables {
    private SubscriptionDisposables() {
    }

    public static Disposable fromSubscription(Subscription subscription) {
        return Disposable.fromAction(subscription::cancel);
    }
}
