// Stand-in for the Google data transport's uploader (relocated; not on the build's class path):
// the stores it records sent and dropped events in.
package upload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import metrics.DroppedEvent;

public class Uploader {
    public final EventStore eventStore = new EventStore();
    public final MetricsStore metricsStore = new MetricsStore();

    /** The events still waiting to be sent; those sent are taken out. */
    public static final class EventStore {
        public final List<Object> waiting = new ArrayList<>();

        public synchronized void recordSuccess(Iterable events) {
            for (Object event : events) {
                waiting.remove(event);
            }
        }
    }

    /** How many events were dropped, by log source and reason. */
    public static final class MetricsStore {
        public final Map<String, Integer> dropped = new HashMap<>();

        public synchronized void recordDropped(int count, DroppedEvent.Reason reason, String logSource) {
            String key = logSource + "/" + reason;
            Integer before = dropped.get(key);
            dropped.put(key, (before == null ? 0 : before) + count);
        }
    }
}
