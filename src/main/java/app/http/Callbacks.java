/*
 * Declares the one-method callback that receives an HttpResult.
 */
package app.http;

import network.HttpResult;

public interface Callbacks {
    public interface Callback {
        void onResult(HttpResult httpResult);
    }
}
