// Stand-in for Aliyun Log Service's Android producer (com.aliyun.sls.android.producer). It
// contacts no log server: each log is taken, counted and reported to the callback as not sent
// because there is no network route to the service.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();

    public Log() {
    }

    public void putContent(String key, String value) {
        content.put(key, value == null ? "" : value);
    }

    public Map<String, String> getContent() {
        return content;
    }
}
