/*
 * Checks StandInBackend with requests built the app's way: sorted and signed parameters passed
 * through the app's parameter transform, with answers read through DecryptInterceptor. The tests
 * cover the guest token and its claims, a bookshelf that keeps what is added and removed, a login
 * sent under the "in" language setting, and a client whose secret differs from the server's.
 * tearDown clears the secret system property so a changed secret cannot carry over into later
 * tests.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.notification.AppPreferences;

import com.garrivio.novelenders.api.DecryptInterceptor;
import com.garrivio.novelenders.api.ParamObfuscator;
import com.garrivio.novelenders.utils.AppContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The stand-in backend, spoken to with the app's own parameter obfuscation, AESCrypt and DecryptInterceptor. */
@RunWith(RobolectricTestRunner.class)
public class StandInBackendTest {
    private StandInBackend backend;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        backend = StandInBackend.start(0);
        client = new OkHttpClient.Builder().addInterceptor(new DecryptInterceptor()).build();
    }

    @After
    public void tearDown() {
        backend.close();
        System.clearProperty(BackendSettings.SECRET_PROPERTY);
    }

    /**
     * Builds requests the same way as CheckInWelfareTest's post, but takes the token on each call
     * and returns the raw body text, so a test can see an empty body.
     */
    private String post(String route, String token, String... fields) throws Exception {
        Map<String, String> params = new TreeMap<>();
        params.put("token", token);
        params.put("market_name", "android");
        params.put("app_type", "47");
        for (int i = 0; i + 1 < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        params.put("sign", BackendCrypto.sign(params));
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : ParamObfuscator.obfuscateParams2(params).entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        try (Response response = client.newCall(new Request.Builder().url(backend.baseUrl() + route)
                .post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }

    private JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    @Test
    public void guestTokenIsIssuedForThisHostAndIdentifiesTheUser() throws Exception {
        JsonObject login = json(post("login", ""));
        assertEquals(1, login.get("code").getAsInt());
        String token = login.getAsJsonObject("data").get("token").getAsString();
        // The middle dot-separated part of the token is decoded from Base64 and read as a JSON
        // object of claims.
        JsonObject claims = json(new String(Base64.decode(token.split("\\.")[1], Base64.DEFAULT), StandardCharsets.UTF_8));
        // The issuer claim is the server's own base URL.
        assertEquals(backend.baseUrl(), claims.get("iss").getAsString());

        JsonObject user = json(post("get_user_info", token)).getAsJsonObject("data");
        // The uid claim matches the id the server returns for the user.
        assertEquals(claims.get("uid").getAsLong(), user.get("id").getAsLong());
        // Without a token, get_user_info answers with code 401.
        assertEquals(401, json(post("get_user_info", "")).get("code").getAsInt());
        // The server logs each request's parameters as it received them, so app_type must arrive
        // as it was sent.
        assertEquals("47", backend.received("login").get(0).params.get("app_type"));
    }

    @Test
    public void shelfKeepsWhatTheAppAdds() throws Exception {
        String token = json(post("login", "")).getAsJsonObject("data").get("token").getAsString();
        assertEquals(1, json(post("add_bookshelf", token, "book_id", "3")).get("code").getAsInt());
        // pagesize 1000 asks for the whole shelf in one page.
        assertEquals(3, json(post("my_books", token, "pagesize", "1000")).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("book_id").getAsInt());
        post("del_bookshelf", token, "book_ids", "3");
        assertEquals(0, json(post("my_books", token, "pagesize", "1000")).getAsJsonArray("data").size());
    }

    @Test
    public void indonesianPasswordIsAnsweredUnderTheSamePassword() throws Exception {
        // The language setting is removed in finally, so later tests run without it.
        AppPreferences.getInstance().preferences.edit().putString("prefer_language", "in").commit();
        try {
            assertEquals(1, json(post("login", "")).get("code").getAsInt());
        } finally {
            AppPreferences.getInstance().preferences.edit().remove("prefer_language").commit();
        }
    }

    @Test
    public void answerUnderAnotherPasswordCannotBeDecrypted() throws Exception {
        // From here on, the client uses a secret that differs from the server's.
        System.setProperty(BackendSettings.SECRET_PROPERTY, "not-the-server's");
        String body = post("login", "");
        // The client reads an empty body, and the server logs no login request.
        assertEquals("", body);
        assertTrue(backend.received("login").isEmpty());
        // The property is cleared here as well, so the last request uses the server's secret again
        // and gets an answer.
        System.clearProperty(BackendSettings.SECRET_PROPERTY);
        assertNotEquals("", post("login", ""));
    }
}
