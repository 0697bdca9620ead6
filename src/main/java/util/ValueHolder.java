package util;

/**
 * A mutable holder for one value, so a value set in one place is seen by code handed the holder.
 */
public class ValueHolder<T> {
    public T value;
}
