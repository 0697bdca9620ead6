/*
 * Receives a subscription, then items, errors and completion signals.
 */
package app.reactive;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T t);

    void onSubscribe(Subscription subscription);
}
