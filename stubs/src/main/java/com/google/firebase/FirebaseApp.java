// Stand-in for Firebase (firebase-common / firebase-messaging / firebase-analytics). It contacts
// no Google service.
// The default app is set up by FirebaseInitProvider when the process starts, as in Firebase.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    /** The application context this app was set up with. */
    public final Context applicationContext;
    private final String name;
    private boolean deleted;

    private FirebaseApp(Context applicationContext, String name) {
        this.applicationContext = applicationContext;
        this.name = name;
    }

    public static FirebaseApp initializeApp(Context context) {
        synchronized (LOCK) {
            if (defaultApp == null) {
                Context app = context.getApplicationContext();
                defaultApp = new FirebaseApp(app != null ? app : context, DEFAULT_APP_NAME);
            }
            return defaultApp;
        }
    }

    /**
     * The default app. When FirebaseInitProvider has not run for the process's application (a
     * host that creates no content providers), it is set up here from that application, as the
     * provider would have.
     */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            Context application = currentApplication();
            if (defaultApp == null || (application != null && defaultApp.applicationContext != application)) {
                if (application == null) {
                    throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
                }
                defaultApp = new FirebaseApp(application, DEFAULT_APP_NAME);
            }
            return defaultApp;
        }
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public String getName() {
        checkNotDeleted();
        return name;
    }

    public Context getApplicationContext() {
        checkNotDeleted();
        return applicationContext;
    }

    /** The key under which this app keeps its settings: the name, URL-safe base64. */
    public String getPersistenceKey() {
        checkNotDeleted();
        return android.util.Base64.encodeToString(name.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING);
    }

    public void delete() {
        deleted = true;
    }

    /** Fails once the app has been deleted. */
    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }

    /** Shrunk name of {@link #checkNotDeleted()}. */
    public void iiL1lLIil1L1() {
        checkNotDeleted();
    }
}
