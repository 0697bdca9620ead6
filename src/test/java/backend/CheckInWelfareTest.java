/*
 * Talks to StandInBackend over HTTP the way the app does, to check that check-in and task rewards
 * are granted only when earned and only once. setUp logs in as a guest, and post sends that token
 * with every request. post signs the parameters with BackendCrypto, passes them through the app's
 * parameter transform and reads the answer through DecryptInterceptor. The check-in answer goes
 * through CheckinInfoObserver, so the week row is checked as the dialog's view model holds it.
 * Voucher balances read from get_user_info before and after each step show what a reward added.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.databinding.ObservableInt;

import app.checkin.CheckInViewModel;
import app.checkin.CheckinInfoObserver;

import com.garrivio.novelenders.api.DecryptInterceptor;
import com.garrivio.novelenders.api.ParamObfuscator;
import com.garrivio.novelenders.pojo.CheckinBean;
import com.garrivio.novelenders.pojo.CheckinItemBean;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;
import com.garrivio.novelenders.utils.AppContext;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import json.JsonFieldNaming;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Check-in and task rewards on the stand-in backend; the week row through the check-in dialog's observer. */
@RunWith(RobolectricTestRunner.class)
public class CheckInWelfareTest {
    /**
     * JsonFieldNaming maps fields to their JSON names, and ObservableInt gets its own deserializer
     * because fields such as status are ObservableInt and are built here from the JSON number.
     */
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(JsonFieldNaming.INSTANCE)
            .registerTypeAdapter(ObservableInt.class,
                    (JsonDeserializer<ObservableInt>) (j, t, c) -> new ObservableInt(j.getAsInt()))
            .create();
    private StandInBackend backend;
    private OkHttpClient client;
    private String token;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        backend = StandInBackend.start(0);
        client = new OkHttpClient.Builder().addInterceptor(new DecryptInterceptor()).build();
        // The token is set to empty first because post reads it, for the login request too.
        token = "";
        token = post("login").getAsJsonObject("data").get("token").getAsString();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private JsonObject post(String route, String... fields) throws Exception {
        // A TreeMap keeps the keys sorted, so the parameters are signed and sent in key order.
        Map<String, String> params = new TreeMap<>();
        params.put("token", token);
        params.put("market_name", "android");
        params.put("app_type", "47");
        // Extra fields come as name and value pairs; an odd last entry is ignored.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            params.put(fields[i], fields[i + 1]);
        }
        // The sign is computed over all the other parameters and added last, so it is not part of
        // its own input.
        params.put("sign", BackendCrypto.sign(params));
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : ParamObfuscator.obfuscateParams2(params).entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        try (Response response = client.newCall(new Request.Builder().url(backend.baseUrl() + route)
                .post(form.build()).build()).execute()) {
            // The body is read after DecryptInterceptor has handled it and is parsed as a JSON
            // object.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The dialog's view model after the check-in info answer went through its observer. */
    private CheckInViewModel checkinInfo() throws Exception {
        CheckInViewModel vm = new CheckInViewModel();
        new CheckinInfoObserver(vm).onSuccess(gson.fromJson(post("index_sign").get("data"), CheckinBean.class));
        return vm;
    }

    private int vouchers() throws Exception {
        // give_balance is the voucher balance the reward checks compare.
        return post("get_user_info").getAsJsonObject("data").get("give_balance").getAsInt();
    }

    private WelfareItem task(int type) throws Exception {
        JsonObject lists = post("welfare_list").getAsJsonObject("data");
        // Searches the task lists in this order and returns the first task of the given type, or
        // null if no list has one.
        for (String key : new String[]{"new", "today", "pay", "read_time"}) {
            for (JsonElement row : lists.getAsJsonArray(key)) {
                WelfareItem item = gson.fromJson(row, WelfareItem.class);
                if (item.getType() == type) {
                    return item;
                }
            }
        }
        return null;
    }

    @Test
    public void aSecondCheckInTheSameDayDoesNotCheckInAgain() throws Exception {
        // A code of 1 marks a successful answer in these routes.
        assertEquals(1, post("check_sign").get("code").getAsInt());
        int afterFirst = vouchers();
        // A second check-in on the same day must not succeed and must leave the balance unchanged.
        assertNotEquals(1, post("check_sign").get("code").getAsInt());
        assertEquals(afterFirst, vouchers());
        // The run of consecutive days stays at 1 after the refused second check-in.
        assertEquals(1, checkinInfo().getContinuityDays());
    }

    @Test
    public void theWeekRowMarksTheDaysCheckedIn() throws Exception {
        CheckInViewModel before = checkinInfo();
        // Before any check-in, no day of the week is marked.
        assertEquals(Boolean.FALSE, before.getCheckedIn().getValue());
        for (CheckinItemBean day : before.getCheckinItems().getValue().data) {
            assertEquals(Boolean.FALSE, day.isSign.get());
        }
        post("check_sign");
        CheckInViewModel after = checkinInfo();
        assertEquals(Boolean.TRUE, after.getCheckedIn().getValue());
        List<? extends CheckinItemBean> week = after.getCheckinItems().getValue().data;
        assertEquals(7, week.size());
        for (int i = 0; i < week.size(); i++) {
            // After one check-in, only the first day of the week is marked.
            assertEquals(i == 0, week.get(i).isSign.get());
        }
    }

    @Test
    public void aFinishedTaskIsClaimedOnceAndAnUnfinishedOneNotAtAll() throws Exception {
        // The type 1 task has not been done, so its status is 0.
        WelfareItem shelf = task(1);
        assertEquals(0, shelf.status.get());
        // Claiming an unfinished task is refused.
        assertNotEquals(1, post("receive_welfare", "pid", "1", "welfare_id", "" + shelf.getWelfareId()).get("code").getAsInt());

        post("check_sign");
        WelfareItem checkin = task(2);
        // After a check-in, the type 2 task has status -1; once it is claimed, its status becomes
        // 1.
        assertEquals(-1, checkin.status.get());
        int before = vouchers();
        String id = "" + checkin.getWelfareId();
        assertEquals(1, post("receive_welfare", "pid", "2", "welfare_id", id).get("code").getAsInt());
        assertEquals(1, task(2).status.get());
        // A second claim of the same task is refused.
        assertNotEquals(1, post("receive_welfare", "pid", "2", "welfare_id", id).get("code").getAsInt());
        // The balance rises once, by the task's balance plus its voucher.
        assertEquals(before + checkin.getBalance() + checkin.getVoucher(), vouchers());
        // Claiming the check-in task leaves the unfinished task at status 0.
        assertEquals(0, task(1).status.get());
    }
}
