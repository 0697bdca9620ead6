// Stand-in for the data transport's upload response parser (relocated; not on the build's class
// path): reads nextRequestWaitMillis from the JSON reply; a reply without it means no wait.
package logs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;

public final class LogResponseParser {
    private LogResponseParser() {
    }

    public static LogResponse parse(Reader reader) throws IOException {
        try {
            JsonElement root = JsonParser.parseReader(reader);
            JsonElement wait = root.isJsonObject() ? ((JsonObject) root).get("nextRequestWaitMillis") : null;
            return new LogResponse(wait == null || wait.isJsonNull() ? 0L : wait.getAsLong());
        } catch (JsonParseException | NumberFormatException | IllegalStateException e) {
            throw new IOException("Couldn't parse log response", e);
        }
    }
}
