/*
 * Single-method callback that delivers one result value of type T.
 */
package com.garrivio.novelenders.widget.bridge;

public interface ValueCallback<T> {
    void onResult(T value);
}
