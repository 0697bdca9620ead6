/*
 * Reply channel for bridge methods, using one value type for success and error.
 */
package com.garrivio.novelenders.widget.bridge;

public interface ResponseCallback<T> {
    void onSuccess(T data);

    void onError(T data);
}
