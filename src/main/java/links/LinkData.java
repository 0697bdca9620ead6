package links;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A link read from its JSON text: where it came from (source), where it leads (destination) and
 * the key it is kept under. toString() gives the text back.
 */
public final class LinkData {
    public final String source;
    public final String destination;
    public final String key;
    private final String text;

    public LinkData(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        this.source = json.has("source") ? json.getString("source") : null;
        this.destination = json.has("destination") ? json.getString("destination") : null;
        this.key = json.has("key") ? json.getString("key") : null;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
