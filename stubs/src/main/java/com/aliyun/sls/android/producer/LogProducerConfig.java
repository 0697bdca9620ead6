// Stand-in for Aliyun Log Service's Android producer (com.aliyun.sls.android.producer). It
// contacts no log server: each log is taken, counted and reported to the callback as not sent
// because there is no network route to the service.
package com.aliyun.sls.android.producer;

public class LogProducerConfig {
    public final String endpoint;
    public final String project;
    public final String logstore;
    public final String accessKeyId;
    public final String accessKeySecret;

    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId, String accessKeySecret) {
        this.endpoint = endpoint;
        this.project = project;
        this.logstore = logstore;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
