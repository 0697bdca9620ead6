/*
 * Accepts a subscriber for T or any supertype of T.
 */
package app.reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
