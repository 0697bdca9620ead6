package attribution;

import android.net.Uri;

/** Told of a deep link the attribution brought; returns whether the client should open it itself. */
public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
