// Stand-in for Firebase's FirebaseMessagingRegistrar (firebase-messaging): the component making
// the messaging instance.
package com.google.firebase.messaging;

import components.ComponentContainer;

public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    public static FirebaseMessaging createMessaging(ComponentContainer container) {
        return FirebaseMessaging.getInstance();
    }
}
