package json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Names each field by its {@link JsonField} annotation, else by its Java name.
 * Set on a builder with {@code setFieldNamingStrategy(JsonFieldNaming.INSTANCE)}.
 */
public final class JsonFieldNaming implements FieldNamingStrategy {
    public static final JsonFieldNaming INSTANCE = new JsonFieldNaming();

    private JsonFieldNaming() {
    }

    @Override
    public String translateName(Field f) {
        JsonField name = f.getAnnotation(JsonField.class);
        return name != null ? name.value() : FieldNamingPolicy.IDENTITY.translateName(f);
    }
}
