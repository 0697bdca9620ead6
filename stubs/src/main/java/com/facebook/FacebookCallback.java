// Stand-in for the Facebook SDK (facebook-core). It contacts no Facebook service.
package com.facebook;

/** The outcome of a Facebook operation such as a login. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
