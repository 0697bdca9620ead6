// Stand-in for Firebase's FirebaseInstallations (firebase-installations): the installation of
// this app for one Firebase app. Firebase's servers are not reached here.
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;

public class FirebaseInstallations {
    public final FirebaseApp app;

    public FirebaseInstallations(FirebaseApp app) {
        this.app = app;
    }
}
