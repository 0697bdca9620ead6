// Stand-in for com.jakewharton.rxbinding4.InitialValueObservable (RxBinding 4): only what the app calls.
package com.jakewharton.rxbinding4;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * An observable of a view's value that first emits the current value, then every change.
 */
public abstract class InitialValueObservable<T> extends Observable<T> {

    protected abstract T getInitialValue();

    protected abstract void subscribeListener(Observer<? super T> observer);

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        subscribeListener(observer);
        observer.onNext(getInitialValue());
    }

    /** Only the changes, without the current value first. */
    public final Observable<T> skipInitialValue() {
        final InitialValueObservable<T> source = this;
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                source.subscribeListener(observer);
            }
        };
    }
}
