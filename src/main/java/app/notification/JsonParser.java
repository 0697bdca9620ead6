package app.notification;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import json.JsonFieldNaming;

/**
 * Converts between objects and JSON text with one shared Gson that names fields by their {@code @JsonField}. A number
 * read into an Object (a map's value) stays whole when it is whole (Long), as a web page sent it, else a Double.
 */
public final class JsonParser {
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(JsonFieldNaming.INSTANCE)
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private JsonParser() {
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** Same as {@link #fromJson}. */
    public static <T> T parse(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
