// Stand-in for Google's data transport TransportFactory (transport-api): what Firebase SDKs send
// their reports through. No Google service is reached here, so this one keeps only the context it
// was made for.
package com.google.android.datatransport;

import android.content.Context;

public class TransportFactory {
    public final Context context;

    public TransportFactory(Context context) {
        this.context = context;
    }
}
