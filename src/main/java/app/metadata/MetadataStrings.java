package app.metadata;

/** Cleans values before they go into crash report metadata. */
public final class MetadataStrings {
    private MetadataStrings() {
    }

    /** Trimmed and cut to at most maxLength characters; null stays null. */
    public static String sanitize(String value, int maxLength) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
