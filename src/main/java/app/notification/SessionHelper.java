package app.notification;

/**
 * The process's one session helper, made on first use (before a fresh login token is read and saved).
 */
public final class SessionHelper {
    private static volatile SessionHelper instance;

    private SessionHelper() {
    }

    public static SessionHelper getInstance() {
        if (instance == null) {
            synchronized (SessionHelper.class) {
                if (instance == null) {
                    instance = new SessionHelper();
                }
            }
        }
        return instance;
    }
}
