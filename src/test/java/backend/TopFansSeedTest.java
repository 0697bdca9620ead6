package backend;

import static org.junit.Assert.assertEquals;

import com.garrivio.novelenders.api.DecryptInterceptor;
import com.garrivio.novelenders.api.ParamObfuscator;
import com.garrivio.novelenders.utils.AppContext;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The book page's top fans and recent gifts, as the stand-in backend ships them. */
@RunWith(RobolectricTestRunner.class)
public class TopFansSeedTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        backend = StandInBackend.start(0);
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private JsonArray data(String route, String... fields) throws Exception {
        Map<String, String> params = new TreeMap<>();
        params.put("token", "");
        params.put("market_name", "android");
        params.put("app_type", "47");
        // Fields come as name, value pairs. With an odd count the last name has no value and is
        // dropped: three fields put only the first pair.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        // The signature is computed before "sign" is put, so it covers only the other fields,
        // taken in the TreeMap's sorted key order.
        params.put("sign", BackendCrypto.sign(params));
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : ParamObfuscator.obfuscateParams2(params).entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DecryptInterceptor()).build();
        try (Response response = client.newCall(new Request.Builder().url(backend.baseUrl() + route)
                .post(form.build()).build()).execute()) {
            // Only the "data" array of the parsed answer is returned, so each test sees the list
            // itself and not the envelope around it.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data");
        }
    }

    @Test
    public void fansAreRankedByWhatTheyGave() throws Exception {
        List<String> names = new ArrayList<>();
        List<Integer> prices = new ArrayList<>();
        for (var fan : data("top_fans", "book_id", "2")) {
            names.add(fan.getAsJsonObject().get("nickname").getAsString());
            prices.add(fan.getAsJsonObject().get("price").getAsInt());
        }
        assertEquals(List.of("Anouk", "Tobias", "Kenji", "Mira"), names);
        assertEquals(List.of(600, 100, 40, 10), prices);
        // A pagesize of 3 limits the first page of the gift history to three entries.
        assertEquals(3, data("reward_history", "book_id", "2", "pageindex", "1", "pagesize", "3").size());
    }
}
