/*
 * Times each call from handing it down the chain until a response returns, and reports the elapsed
 * milliseconds with the URL as an api_cost event.
 */
package com.garrivio.novelenders.api;

import reporting.EventReporter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiTimersInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        long nanoTime = System.nanoTime();
        Response response;
        try {
            Request request = chain.request(); // 获取请求的Request对象
            response = chain.proceed(request); // 执行网络请求
        } catch (Exception e) {
            // Failed calls are rethrown unchanged and produce no timing event.
            throw e;
        }
        long elapsedTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - nanoTime); // 计算请求耗时

        EventReporter reporter = EventReporter.EventReporterHolder.INSTANCE;
        String url = "" + response.request().url();
        Objects.requireNonNull(reporter);
        // Reporting errors are swallowed so they never affect the response returned.
        try {
            HashMap map = new HashMap();
            map.put("code", "101");
            map.put("event", "api_cost");
            map.put("routes", url);
            map.put("timeMills", "" + elapsedTime);
            reporter.reportEvent(map);
        } catch (Exception e) {
        }
        return response;
    }
}
