// Stand-in for the Adjust SDK (com.adjust.sdk:adjust-android 4.x), only the calls the app makes
// into the SDK itself. The attribution client is the app's own (attribution.*, reached through
// com.adjust.sdk.ILIilLLlIi1L_2); nothing here contacts Adjust.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

public final class Adjust {
    private Adjust() {
    }

    /** Hands a deep link that opened the app to the attribution client. */
    public static void appWillOpenUrl(Uri url, Context context) {
        ILIilLLlIi1L_2.ILLllIiili().openUrl(url, System.currentTimeMillis());
    }

    /** The attribution known so far, or null while the server has not reported one. */
    public static AdjustAttribution getAttribution() {
        return ILIilLLlIi1L_2.iII1lliI1LL1();
    }
}
