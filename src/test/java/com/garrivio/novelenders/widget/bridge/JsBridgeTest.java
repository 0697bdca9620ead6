/*
 * Exercises the calls JsBridge answers, sending each one the way a page would through DWebView's
 * registered interface and decoding the script that carries the answer. The page helper builds the
 * payload with callback name cb, idles the main looper so the answer is evaluated, and splits the
 * script into answer text and error flag. The first test uses a bridge with no host activity, so
 * routing and charging answer with errors; the second swaps in the web view of a live
 * WebViewActivity, so routing can start the reader.
 */
package com.garrivio.novelenders.widget.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garrivio.novelenders.api.AESCrypt;
import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.web.WebViewActivity;
import com.garrivio.novelenders.utils.AppContext;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.Iterator;

/** Each call the web page's bridge (JsBridge) declares, made as the page makes it through DWebView. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    private DWebView webView;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        webView = new DWebView(RuntimeEnvironment.getApplication());
        // The bridge is made with a null host, which is why the routing and charging calls in the
        // first test must fail.
        webView.namespaceObjects.put("", new JsBridge(RuntimeEnvironment.getApplication(), null));
    }

    /** The page calls {@code method} with {@code data}; returns the answer's text, with "!" in front for an error. */
    private String page(String method, Object data) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface(DWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, method, new JSONObject().put("data", data).put("_dscbstub", "cb").toString());
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        // The script reads window.cb(answer,flag); the last comma is the separator, since the
        // answer itself may contain commas, and the offset 10 skips the ten characters of
        // "window.cb(".
        int comma = script.lastIndexOf(',');
        // JSONTokener turns the quoted JSON string back into plain text; for example "got hi" in
        // quotes becomes got hi.
        String answer = (String) new JSONTokener(script.substring(script.indexOf("window.cb(") + 10, comma)).nextValue();
        // A true flag after the comma marks an error; for example window.cb("no",true) returns
        // !no.
        return script.startsWith("true", comma + 1) ? "!" + answer : answer;
    }

    @Test
    public void eachBridgeCallReachesItsHandlerWithItsArguments() throws Exception {
        // Data encrypted with AESCrypt must come back from decryptData as the same plain text.
        assertEquals("{\"a\":1}", page("decryptData", AESCrypt.encrypt("{\"a\":1}")));

        // encryptData answers with a data object of encrypted values; one of them, decrypted, must
        // hold the sent book_id together with a sign field.
        JSONObject sent = new JSONObject(page("encryptData", "{\"book_id\":\"3\"}")).getJSONObject("data");
        boolean carried = false;
        for (Iterator<String> keys = sent.keys(); keys.hasNext(); ) {
            String plain = AESCrypt.decrypt(sent.getString(keys.next()));
            carried |= plain.contains("\"book_id\":\"3\"") && plain.contains("\"sign\"");
        }
        assertTrue(carried);

        assertTrue(page("envInfo", "").contains(ApiHosts.getHost()));

        User user = new User();
        user.setNickname("Ana Reader");
        // The user and token are stored first, so fetchUserInfo has both to report.
        User.saveDiskCache(user);
        User.saveToken("t-1");
        String info = page("fetchUserInfo", "");
        assertTrue(info, info.contains("Ana Reader") && info.contains("t-1"));

        // Without the web page's activity as host, the two calls that need it answer with an error.
        assertTrue(page("synAppRouter", "{\"target\":\"read\"}").startsWith("!"));
        assertTrue(page("synActivityCharge", "{\"good_id\":\"g1\"}").startsWith("!"));
    }

    @Test
    public void aPageInTheWebScreenOpensTheReaderAtTheBookAndChapterItSentAndIsAnswered() throws Exception {
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "https://example.org/event")).setup();
        // page() now calls the bridge inside the activity's own web view.
        webView = web.get().getBinding().webView;
        String answer = page("synAppRouter",
                new JSONObject("{\"target\":\"read\",\"pageCover\":true,\"payload\":{\"book_id\":2,\"chapter_id\":201}}"));
        assertTrue(answer, new JSONObject(answer).getBoolean("ok"));
        Intent reader = shadowOf(web.get()).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        // String.valueOf lets the check hold whether the extra was stored as a number or as a
        // string.
        assertEquals("2", String.valueOf(reader.getExtras().get("book_id")));
        assertEquals("201", String.valueOf(reader.getExtras().get("chapter_id")));
        // The activity is taken down so it does not outlive the test.
        web.pause().stop().destroy();
    }
}
