// Stand-in for the Firebase installations client's internal registration step (shipped renamed),
// which is not on the build's class path. There is no Firebase backend: an installation id is
// made on the device, once, or again when a refresh is forced.
package com.google.firebase.installations;

import java.util.UUID;

public final class iiL1lLIil1L1_2 {
    private volatile String id;

    /** Registers the installation (makes its id) unless it already has one and no refresh is forced. */
    public synchronized void iII1lliI1LL1(boolean forceRefresh) {
        if (id == null || forceRefresh) {
            id = UUID.randomUUID().toString();
        }
    }
}
