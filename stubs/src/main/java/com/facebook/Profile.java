// Stand-in for the Facebook SDK (facebook-core). It contacts no Facebook service: the profile is
// the one a LoginManager login of this device sets, until logOut.
package com.facebook;

import android.net.Uri;

/** The profile of the person signed in with Facebook. */
public final class Profile {
    private static Profile currentProfile;

    private final String id;
    private final String name;
    private final Uri pictureUri;

    public Profile(String id, String name, Uri pictureUri) {
        this.id = id;
        this.name = name;
        this.pictureUri = pictureUri;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    /** Replaces the signed-in profile and tells every tracker when it changed. */
    public static void setCurrentProfile(Profile profile) {
        Profile old = currentProfile;
        currentProfile = profile;
        if (old != profile) {
            ProfileTracker.notifyChanged(old, profile);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPictureUri() {
        return pictureUri;
    }
}
