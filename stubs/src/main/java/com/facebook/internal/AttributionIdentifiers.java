// Stand-in for the Facebook SDK's AttributionIdentifiers (facebook-core): the ids Facebook
// attributes an install by. The advertising id comes from Google Play services, which are not
// here, so there is none.
package com.facebook.internal;

import android.content.Context;

public class AttributionIdentifiers {
    private final String androidAdvertiserId;

    public AttributionIdentifiers(String androidAdvertiserId) {
        this.androidAdvertiserId = androidAdvertiserId;
    }

    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return new AttributionIdentifiers(null);
    }

    public String getAndroidAdvertiserId() {
        return androidAdvertiserId;
    }
}
