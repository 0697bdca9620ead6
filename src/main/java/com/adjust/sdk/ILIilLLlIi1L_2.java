package com.adjust.sdk;

import attribution.AttributionHandler;
import attribution.AttributionInstance;

/** Access to the process's attribution client. */
public final class ILIilLLlIi1L_2 {
    private static AttributionInstance instance;

    private ILIilLLlIi1L_2() {
    }

    /** The one attribution client, made on first use. */
    public static synchronized AttributionInstance ILLllIiili() {
        if (instance == null) {
            instance = new AttributionInstance();
        }
        return instance;
    }

    /** The attribution known so far, or null. */
    public static AdjustAttribution iII1lliI1LL1() {
        AttributionHandler handler = ILLllIiili().handler;
        return handler == null ? null : handler.getAttribution();
    }

    /** The device id the attribution server gave, or null. */
    public static String iiL1lLIil1L1() {
        AttributionHandler handler = ILLllIiili().handler;
        return handler == null ? null : handler.getAdid();
    }
}
