// Stand-in for Firebase's TransportRegistrar (firebase-datatransport): the component making the
// transport factory.
package com.google.firebase.datatransport;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;

import components.ComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static TransportFactory createTransportFactory(ComponentContainer container) {
        return new TransportFactory(container.get(Context.class));
    }
}
