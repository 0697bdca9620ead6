package app.listeners2;

import java.util.Arrays;
import java.util.Objects;

/** Kotlin's String.format(format, *args), as the compiled callers reach it. */
public final class FormatKt {
    private FormatKt() {
    }

    /**
     * Formats with the first {@code count} arguments; {@code message} names the expression for
     * the null check of the result.
     */
    public static String format(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        return Objects.requireNonNull(result, message);
    }
}
