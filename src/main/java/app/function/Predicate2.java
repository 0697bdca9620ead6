package app.function;

/** A test on one value. */
public interface Predicate2<T> {
    boolean apply(T value);
}
