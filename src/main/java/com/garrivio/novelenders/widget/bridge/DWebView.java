/*
 * Lets page script call app objects by name and get answers back asynchronously. The constructor
 * turns on JavaScript and DOM storage and installs a Bridge under the bridge name. Bridge.call
 * splits the name, finds the object and method by reflection, and invokes it with a callback. That
 * callback's success or error goes through answer, which posts a script calling the page's named
 * function on the main thread.
 */
package com.garrivio.novelenders.widget.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.notification.JsonParser;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * A web view whose page can call the app. The page calls
 * {@code window._dsbridge.call("namespace.method", JSON.stringify({data: ..., _dscbstub: "cb"}))};
 * the method of the object registered under that namespace ("" for none) that is marked
 * {@link JavascriptInterface} and takes (Object, ResponseCallback) runs with the data, and its
 * answer is handed back to the page as {@code window.cb(json, isError)}.
 */
public class DWebView extends WebView {
    public static final String BRIDGE_NAME = "_dsbridge";

    /**
     * An object must be put here under its namespace before the page can reach it; the key ""
     * serves names with no dot.
     */
    public final Map<String, Object> namespaceObjects = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Sends an answer to the page's callback on the main thread. */
    private void answer(final String callbackName, Object value, boolean isError) {
        // The name is pasted into script text, so only a plain identifier such as cb is accepted;
        // a missing stub (null) or a name like a.b gets no answer.
        if (callbackName == null || !callbackName.matches("[A-Za-z_$][A-Za-z0-9_$]*")) {
            return;
        }
        String json = value instanceof String ? (String) value : JsonParser.toJson(value);
        // JSONObject.quote turns the JSON text into a script string literal, so the page receives
        // the JSON as a string, not as an object.
        final String script = "try{window." + callbackName + "(" + JSONObject.quote(json) + "," + isError + ");}catch(e){}";
        // evaluateJavascript must run on the main thread, while JavascriptInterface methods run on
        // a WebView background thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    final class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            // Splits at the last dot: "a.b.m" gives namespace "a.b" and name "m"; "m" gives dot
            // -1, namespace "" and name "m".
            int dot = methodName.lastIndexOf('.');
            String namespace = dot < 0 ? "" : methodName.substring(0, dot);
            String name = methodName.substring(dot + 1);
            Object target = namespaceObjects.get(namespace);
            if (target == null) {
                Log.e("DWebView", "no object for namespace '" + namespace + "'");
                return "";
            }
            Object data = null;
            String callbackName = null;
            try {
                // If the arguments fail to parse, data and callbackName stay null and the method
                // is still invoked, with no answer possible.
                JSONObject args = new JSONObject(argStr == null ? "{}" : argStr);
                data = args.opt("data");
                callbackName = args.optString("_dscbstub", null);
            } catch (Exception e) {
                Log.e("DWebView", "bad arguments for " + methodName, e);
            }
            final String cb = callbackName;
            try {
                // getMethod finds only a public method taking exactly (Object, ResponseCallback);
                // any other signature throws NoSuchMethodException, which is logged below.
                Method method = target.getClass().getMethod(name, Object.class, ResponseCallback.class);
                if (method.getAnnotation(JavascriptInterface.class) == null) {
                    Log.e("DWebView", methodName + " is not open to the page");
                    return "";
                }
                method.invoke(target, data, new ResponseCallback<Object>() {
                    @Override
                    public void onSuccess(Object value) {
                        answer(cb, value, false);
                    }

                    @Override
                    public void onError(Object value) {
                        answer(cb, value, true);
                    }
                });
            } catch (Exception e) {
                Log.e("DWebView", "call to " + methodName + " failed", e);
            }
            // Every path returns "", so results reach the page only through the callback.
            return "";
        }
    }
}
