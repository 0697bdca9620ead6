// Stand-in for the Facebook SDK (facebook-core / facebook-login). It contacts no Facebook
// service.
package com.facebook;

import android.os.Bundle;

public class GraphRequest {
    public final String graphPath;
    public final Callback callback;
    public Bundle parameters = new Bundle();

    public GraphRequest(String graphPath, Callback callback) {
        this.graphPath = graphPath;
        this.callback = callback;
    }

    /** A GET of the graph path; the access token (may be null) is not used without Facebook. */
    public static GraphRequest newGraphPathRequest(Object accessToken, String graphPath, Callback callback) {
        return new GraphRequest(graphPath, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Sends the request and waits; Facebook cannot be reached, so it ends with an error. */
    public GraphResponse executeAndWait() {
        GraphResponse response = new GraphResponse(null, new FacebookRequestError(-1, "Facebook servers cannot be reached"));
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    /** A callback that is also told how much of the request has been sent. */
    public interface OnProgressCallback extends Callback {
        void onProgress(long current, long max);
    }
}
