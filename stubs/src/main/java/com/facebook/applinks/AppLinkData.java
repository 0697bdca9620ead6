// Stand-in for the Facebook SDK (facebook-core / facebook-login). It contacts no Facebook
// service.
// No deferred app link can be fetched without Facebook's servers, so the handler is told there is
// none, as the SDK does when no link is waiting.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    private final Uri targetUri;

    public AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        if (context == null || handler == null) {
            throw new IllegalArgumentException("context and completionHandler must not be null");
        }
        new Thread(() -> handler.onDeferredAppLinkDataFetched(null), "AppLinkData").start();
    }
}
