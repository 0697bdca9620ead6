package app.util;

/** A boolean that a callback can read and change after it was handed over. */
public final class BooleanHolder {
    public boolean value;
}
