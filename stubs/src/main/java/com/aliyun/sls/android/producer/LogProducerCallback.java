// Stand-in for Aliyun Log Service's Android producer (com.aliyun.sls.android.producer). It
// contacts no log server: each log is taken, counted and reported to the callback as not sent
// because there is no network route to the service.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
