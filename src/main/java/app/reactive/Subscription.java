/*
 * Lets a subscriber request a count of items or cancel.
 */
package app.reactive;

public interface Subscription {
    void request(long count);

    void cancel();
}
