package results;

import java.util.HashMap;
import java.util.Map;

/** Named result values; a snapshot is a copy of them taken at one moment. */
public class ResultSource {
    private final Map<String, Object> values = new HashMap<>();

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Snapshot snapshot() {
        return new Snapshot(new HashMap<>(values));
    }

    /** Puts the snapshot's values back. */
    public synchronized void restore(Snapshot snapshot) {
        values.clear();
        values.putAll(snapshot.values);
    }

    public static final class Snapshot {
        public final Map<String, Object> values;

        public Snapshot(Map<String, Object> values) {
            this.values = values;
        }
    }
}
