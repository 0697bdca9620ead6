/*
 * Forwards values from an RxJava stream to one of two targets, picked by the constructor used. A
 * RetryAction gets Throwables through its guest-login error handler. A SplashViewModel gets String
 * responses and saves a token from them.
 */
package com.garrivio.novelenders.api.observer;

import splash.SplashViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

public final class RetryResponseConsumer implements Consumer {
    // Selects which target the consumed value is forwarded to.
    public final int kind;
    /**
     * Holds either a RetryAction or a SplashViewModel. accept casts it back according to kind, so
     * the two fields must stay paired as the constructors set them.
     */
    public final Object target;

    public RetryResponseConsumer(RetryAction retryAction) {
        this.kind = 0;
        this.target = retryAction;
    }

    public RetryResponseConsumer(SplashViewModel splashViewModel) {
        this.kind = 1;
        this.target = splashViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            RetryAction.onGuestLoginError((RetryAction) this.target, (Throwable) obj);
            return;
        }
        // Any kind other than 0 takes this branch. The consumed value must be a String, or the
        // cast throws ClassCastException.
        SplashViewModel splashViewModel = (SplashViewModel) this.target;
        String str = (String) obj;
        // Null target or response throws NullPointerException with these messages before any token
        // is saved.
        Objects.requireNonNull(splashViewModel, "this$0");
        Objects.requireNonNull(str, "response");
        splashViewModel.saveTokenFromResponse(str);
    }
}
