package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A response whose data is a JSON object read key by key ({@code get("is_sign").getAsInt()}).
 * Gson reads and writes it as the bare object, through {@link Adapter}.
 */
@JsonAdapter(CommonResultBean.Adapter.class)
public class CommonResultBean {
    /** The object's members by key; a missing key gives null. */
    public final JsonObject members;

    public CommonResultBean(JsonObject members) {
        this.members = members;
    }

    public JsonElement get(String key) {
        return members.get(key);
    }

    static final class Adapter extends TypeAdapter<CommonResultBean> {
        @Override
        public void write(JsonWriter out, CommonResultBean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                Streams.write(value.members, out);
            }
        }

        @Override
        public CommonResultBean read(JsonReader in) throws IOException {
            JsonElement element = JsonParser.parseReader(in);
            return element.isJsonObject() ? new CommonResultBean(element.getAsJsonObject()) : null;
        }
    }
}
