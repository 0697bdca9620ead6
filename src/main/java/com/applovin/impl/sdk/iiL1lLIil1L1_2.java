package com.applovin.impl.sdk;

import android.os.Bundle;

/** The app's outlined helper: a bundle holding one text extra. */
public final class iiL1lLIil1L1_2 {
    private iiL1lLIil1L1_2() {
    }

    public static Bundle iiL1lLIil1L1(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
