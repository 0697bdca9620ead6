package search;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Keeps a once-a-second countdown of {@code value} seconds running. Kind 3 (the splash ad) stops
 * after the tick that reaches zero; kind 2 (the main screen's reading countdown, the discount
 * dialog) lets one more tick through, so its consumer sees the count run out and closes it.
 */
public final class CountdownPredicate implements Predicate<Long> {
    public final long value;
    public final int kind;

    public CountdownPredicate(long value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public boolean test(Long tick) {
        if (kind == 3) {
            return tick <= value;
        }
        return tick <= value + 1L;
    }
}
