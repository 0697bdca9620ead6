/*
 * Simulates a page calling the JavaScript bridge of DWebView and checks the round trip: the call
 * reaches the method on the registered namespace object, and the callback's value comes back as
 * evaluated script.
 */
package com.garrivio.novelenders.widget.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class DWebViewTest {

    /**
     * A handler in the bridge's asynchronous form: it records the data it was given and passes its
     * answer to the callback.
     */
    public static final class Api {
        Object received;

        @JavascriptInterface
        public void echo(Object data, ResponseCallback<String> callback) {
            received = data;
            callback.onSuccess("got " + data);
        }
    }

    @Test
    public void pageCallReachesTheNamespaceObjectAndItsAnswerGoesBack() throws Exception {
        DWebView webView = new DWebView(RuntimeEnvironment.getApplication());
        Api api = new Api();
        webView.namespaceObjects.put("", api);

        Object bridge = shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
        // call is found by reflection on the registered interface object, the same object the
        // WebView would call; setAccessible allows it when that class is not public.
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        // _dscbstub names the page function the answer is sent to, here cb1.
        call.invoke(bridge, "echo", "{\"data\":\"hi\",\"_dscbstub\":\"cb1\"}");
        // The answer is evaluated on the main looper, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("hi", api.received);
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // The answer text is followed by false, which JsBridgeTest reads as "not an error".
        assertTrue(script, script.contains("window.cb1(\"got hi\",false)"));
    }
}
