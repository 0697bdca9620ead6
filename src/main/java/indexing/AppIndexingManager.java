package indexing;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/** App-indexing state: whether the server enabled it, the session id sent with the check, the indexer. */
public final class AppIndexingManager {
    public static final AtomicBoolean appIndexingEnabled = new AtomicBoolean(false);
    public static ViewIndexer viewIndexer;
    public static String deviceSessionId;
    public static boolean isCheckingSession;

    private AppIndexingManager() {
    }

    /** The id of this device's indexing session, made on first use. */
    public static synchronized String getDeviceSessionId() {
        if (deviceSessionId == null) {
            deviceSessionId = UUID.randomUUID().toString();
        }
        return deviceSessionId;
    }
}
