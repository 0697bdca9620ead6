package com.garrivio.novelenders.utils;

/**
 * Holds the one ActivityStack; it is made when the holder is first used.
 */
public final class ActivityStackHolder {
    public static final ActivityStack INSTANCE = new ActivityStack();

    private ActivityStackHolder() {
    }
}
