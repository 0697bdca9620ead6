/*
 * Runnable that runs one request and hands the result to a callback. The callback runs on
 * whichever thread calls run, right after execute returns.
 */
package app.http;

import java.util.Map;

public class ResultTask implements Runnable {
    public final Callbacks.Callback callback;
    public final com.adjust.sdk.iII1lliI1LL1_2 config;
    public final HttpClient opener;
    public final Map params;

    public ResultTask(HttpClient httpClient, Callbacks.Callback callback, com.adjust.sdk.iII1lliI1LL1_2 config, Map map) {
        this.opener = httpClient;
        this.callback = callback;
        this.config = config;
        this.params = map;
    }

    @Override
    public void run() {
        this.callback.onResult(this.opener.execute(this.config, this.params));
    }
}
