// Stand-in for SafeDK's DexBridge (injected by AppLovin's SafeDK build plugin). It notes the
// Application and the time its onCreate began; SafeDK's monitoring itself is not here.
package com.safedk.android.internal;

import android.app.Application;

public final class DexBridge {
    private static Application application;
    private static long appOnCreateTime;

    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Application app) {
        application = app;
        appOnCreateTime = System.currentTimeMillis();
    }

    public static Application getApplication() {
        return application;
    }

    public static long getAppOnCreateTime() {
        return appOnCreateTime;
    }
}
