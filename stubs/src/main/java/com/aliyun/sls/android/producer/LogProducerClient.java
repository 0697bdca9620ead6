// Stand-in for Aliyun Log Service's Android producer (com.aliyun.sls.android.producer). It
// contacts no log server: each log is taken, counted and reported to the callback as not sent
// because there is no network route to the service.
package com.aliyun.sls.android.producer;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogProducerClient {
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "sls-producer");
        t.setDaemon(true);
        return t;
    });

    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    /** Takes one log; flush 1 asks for it to go out at once. The answer comes to the callback. */
    public LogProducerResult addLog(Log log, int flush) {
        if (log == null) {
            return LogProducerResult.LOG_PRODUCER_INVALID;
        }
        int bytes = 0;
        for (Map.Entry<String, String> e : log.getContent().entrySet()) {
            bytes += e.getKey().getBytes(StandardCharsets.UTF_8).length + e.getValue().getBytes(StandardCharsets.UTF_8).length;
        }
        final int size = bytes;
        if (callback != null) {
            SENDER.execute(() -> callback.onCall(LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR.code, "",
                    "no route to " + config.endpoint, size, size));
        }
        return LogProducerResult.LOG_PRODUCER_OK;
    }
}
