package results;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps snapshots of a result source by request key. Snapshots registered with the registry take
 * effect on apply(); refresh() puts the last applied one back into the source.
 */
public class ResultHandler {
    public final ResultSource source;
    public final Map<Integer, ResultSource.Snapshot> snapshots = new HashMap<>();
    public final Registry registry = new Registry();

    public ResultHandler(ResultSource source) {
        this.source = source;
    }

    public ResultSource.Snapshot takeSnapshot() {
        return source.snapshot();
    }

    public final class Registry {
        private final Map<Integer, ResultSource.Snapshot> pending = new LinkedHashMap<>();
        private ResultSource.Snapshot last;

        public synchronized void register(int key, ResultSource.Snapshot snapshot) {
            pending.put(key, snapshot);
        }

        public synchronized void apply() {
            for (ResultSource.Snapshot snapshot : pending.values()) {
                last = snapshot;
            }
            pending.clear();
        }

        public synchronized void refresh() {
            if (last != null) {
                source.restore(last);
            }
        }
    }
}
