// Stand-in for the Facebook SDK (facebook-core). It contacts no Facebook service: trackers hear of
// the profile set by a LoginManager login and cleared by logOut.
package com.facebook;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Told when the signed-in profile changes; it tracks from construction until stopTracking. */
public abstract class ProfileTracker {
    private static final Set<ProfileTracker> trackers = Collections.synchronizedSet(new HashSet<>());

    protected ProfileTracker() {
        trackers.add(this);
    }

    protected abstract void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile);

    public void stopTracking() {
        trackers.remove(this);
    }

    static void notifyChanged(Profile oldProfile, Profile currentProfile) {
        ProfileTracker[] current;
        synchronized (trackers) {
            current = trackers.toArray(new ProfileTracker[0]);
        }
        for (ProfileTracker tracker : current) {
            tracker.onCurrentProfileChanged(oldProfile, currentProfile);
        }
    }
}
