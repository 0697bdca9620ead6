package androidx.databinding;

/** The app's outlined helper: an error message followed by the value it is about. */
public final class ErrorMessage {
    private ErrorMessage() {
    }

    public static String withValue(String message, Object value) {
        return message + value;
    }
}
