package app.notification;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import json.JsonFieldNaming;

/** Converts between objects and JSON text with one shared Gson that names fields by their {@code @JsonField}. */
public final class JsonParser {
    private static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(JsonFieldNaming.INSTANCE).create();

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
