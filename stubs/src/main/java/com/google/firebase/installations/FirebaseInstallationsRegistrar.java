// Stand-in for Firebase's FirebaseInstallationsRegistrar (firebase-installations): the component
// making the installation of the app.
package com.google.firebase.installations;

import com.google.firebase.FirebaseApp;

import components.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static FirebaseInstallations createInstallations(ComponentContainer container) {
        return new FirebaseInstallations(container.get(FirebaseApp.class));
    }
}
