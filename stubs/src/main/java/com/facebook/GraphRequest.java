// Stand-in for the Facebook SDK (facebook-core / facebook-login). It contacts no Facebook
// service.
package com.facebook;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
