package com.applovin.impl.sdk;

import android.os.Bundle;

/** The app's outlined helper: a bundle holding one text extra. */
public final class StringBundle {
    private StringBundle() {
    }

    public static Bundle of(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
