/*
 * Times each OkHttp call and reports the slow ones. A factory builds one listener per call.
 * callStart stamps the start time, gives the call a numbered request id and clears the stage map.
 * Every lifecycle callback then sends its stage name to logEvent, which does nothing until more
 * than 5000 ms have passed. After that, each stage is logged with a wall-clock stamp, and callEnd
 * sends a "time_cost" report that carries those stamps.
 */
package com.garrivio.novelenders.api

import app.notification.JsonParser
import android.os.SystemClock
import android.util.Log
import reporting.EventReporter
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * Holds the state of a single call, so it depends on being built through the factory in get()
 * rather than shared between calls.
 */
class ApiRequestEventListener : EventListener() {
    /**
     * Reset by callStart and read in every log line and report.
     */
    private var mRequestId: String? = null

    private var callStartTs: Long = 0

    /**
     * Maps a stage name to the wall-clock millis at which it fired. Only stages reached after the
     * 5-second threshold are stored.
     */
    private var callStackInfo: MutableMap<String, String> = ConcurrentHashMap()

    override fun callEnd(call: Call) {
        super.callEnd(call)
        logEvent("callEnd", call.request().url)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        logEvent("callFailed", call.request().url)
    }

    override fun callStart(call: Call) {
        super.callStart(call)
        // The counter is shared by all listeners, so ids go up across calls in the order they
        // start.
        mRequestId = mNextRequestId.getAndIncrement().toString()
        callStartTs = SystemClock.elapsedRealtime()
        // Starts each call with an empty map, so no stages carry over from an earlier call.
        callStackInfo = ConcurrentHashMap()
        logEvent("callStart", call.request().url)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
    ) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
        logEvent("connectEnd", call.request().url)
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException,
    ) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        logEvent("connectFailed", call.request().url)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        super.connectStart(call, inetSocketAddress, proxy)
        logEvent("connectStart", call.request().url)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        super.dnsEnd(call, domainName, inetAddressList)
        logEvent("dnsEnd", call.request().url)
    }

    override fun dnsStart(call: Call, domainName: String) {
        super.dnsStart(call, domainName)
        logEvent("dnsStart", call.request().url)
    }

    fun logEvent(event: String?, url: HttpUrl) {
        // Measured from callStart with the monotonic clock, so changes to the wall clock do not
        // affect it. For callStart itself this is 0, so that event is never logged.
        val elapsedRealtime = SystemClock.elapsedRealtime() - callStartTs
        // Only slow calls (over 5 seconds) are logged and reported
        if (elapsedRealtime > 5000L) {
            Log.d(
                "ApiRequestEventListener",
                event + " url:" + url + " requestId:" + mRequestId + " cost:" + elapsedRealtime
            )
            // Uses wall-clock time, unlike the elapsed cost, so the reported stamps can be matched
            // to real times.
            val format: String = System.currentTimeMillis().toString() + ""
            if (event == null) return
            // A stage that fires more than once, such as connectStart on a retry, keeps only its
            // latest stamp.
            callStackInfo[event] = format
            // Only a callEnd that arrives after the threshold sends a report. A call that ends in
            // callFailed is logged but not reported. For example, starting at 1000 and ending at
            // 7200 gives a cost of 6200, so timeMills is "6200".
            if ("callEnd" == event) {
                val eventReporter = EventReporter.Holder.instance
                val routes = url.toString()
                val stackInfo = callStackInfo
                val requestId = mRequestId
                try {
                    val map = HashMap<String, String?>()
                    map["code"] = "102"
                    map["event"] = "time_cost"
                    map["routes"] = routes
                    map["requestId"] = requestId
                    map["timeMills"] = "" + elapsedRealtime
                    // Serializes only the stages recorded after the threshold, not the whole
                    // lifecycle.
                    map["reqInfo"] = JsonParser.toJson(stackInfo)
                    eventReporter.report(map)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        super.requestBodyEnd(call, byteCount)
        logEvent("requestBodyEnd", call.request().url)
    }

    override fun requestBodyStart(call: Call) {
        super.requestBodyStart(call)
        logEvent("requestBodyStart", call.request().url)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        super.requestHeadersEnd(call, request)
        logEvent("requestHeadersEnd", call.request().url)
    }

    override fun requestHeadersStart(call: Call) {
        super.requestHeadersStart(call)
        logEvent("requestHeadersStart", call.request().url)
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        super.responseBodyEnd(call, byteCount)
        logEvent("responseBodyEnd", call.request().url)
    }

    override fun responseBodyStart(call: Call) {
        super.responseBodyStart(call)
        logEvent("responseBodyStart", call.request().url)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        super.responseHeadersEnd(call, response)
        logEvent("responseHeadersEnd", call.request().url)
    }

    override fun responseHeadersStart(call: Call) {
        super.responseHeadersStart(call)
        logEvent("responseHeadersStart", call.request().url)
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        super.secureConnectEnd(call, handshake)
        logEvent("secureConnectEnd", call.request().url)
    }

    override fun secureConnectStart(call: Call) {
        super.secureConnectStart(call)
        logEvent("secureConnectStart", call.request().url)
    }

    companion object {
        private const val TAG = "ApiRequestEventListener"
        private val mNextRequestId = AtomicInteger(0)

        /**
         * Hand this to the OkHttp client builder, which calls the lambda once for each call.
         */
        fun get(): EventListener.Factory {
            return EventListener.Factory { ApiRequestEventListener() }
        }
    }
}
