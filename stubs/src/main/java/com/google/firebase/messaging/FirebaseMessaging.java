// Stand-in for Firebase (firebase-common / firebase-messaging / firebase-analytics). It contacts
// no Google service.
// With no Firebase Cloud Messaging service to register with, no token is ever issued: the token
// task fails with SERVICE_NOT_AVAILABLE, as it does on a device without Google Play services.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.IOException;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final FirebaseApp app;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /** Auto-init follows the manifest's firebase_messaging_auto_init_enabled meta-data (on when absent). */
    public boolean isAutoInitEnabled() {
        Context context = app.getApplicationContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                return info.metaData.getBoolean("firebase_messaging_auto_init_enabled");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return true;
    }

    public Task<String> getToken() {
        app.checkNotDeleted();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return source.getTask();
    }
}
