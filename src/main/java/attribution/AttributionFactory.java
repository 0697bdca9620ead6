/*
 * Hands out the process's one AttributionLogger, made on first request; the lock keeps two first
 * callers from making two loggers.
 */
package attribution;

/** Shared parts of the attribution client. */
public final class AttributionFactory {
    private static AttributionLogger logger;

    private AttributionFactory() {
    }

    public static synchronized AttributionLogger getLogger() {
        if (logger == null) {
            logger = new AttributionLogger();
        }
        return logger;
    }
}
