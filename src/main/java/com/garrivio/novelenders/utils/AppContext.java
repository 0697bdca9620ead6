package com.garrivio.novelenders.utils;

import android.app.Application;

/**
 * Holds the application, which {@code App.onCreate} hands over with {@link #init}; the rest of the app reads it
 * through one of the accessors below (the callers use several names for the same thing).
 */
public final class AppContext {
    private static Application application;

    private AppContext() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static Application getContext() {
        return application;
    }

    public static Application get() {
        return application;
    }

    public static Application getInstance() {
        return application;
    }

    public static Application getApp() {
        return application;
    }

    public static Application appContext() {
        return application;
    }

    public static Application application() {
        return application;
    }

    public static Application context() {
        return application;
    }

    public static Application currentContext() {
        return application;
    }

    public static Application instance() {
        return application;
    }
}
