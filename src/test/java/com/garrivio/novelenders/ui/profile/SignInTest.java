package com.garrivio.novelenders.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.checkin.CheckInTest;
import backend.StandInBackend;

/** Google sign-in on the profile page, from the account Google gives back on, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        backend.close();
        ApiServices.clearSparseArray();
        User.userClearData();
    }

    @Test
    public void aGoogleSignInStoresTheTokenAndUserTheServerReturns() throws Exception {
        // Ana signed in with Google once before: that guest became her account. This device is a new guest.
        HashMap<String, String> ana = new HashMap<>();
        ana.put("third_id", "g-42");
        ana.put("nick_name", "Ana Reader");
        String[] reply = new String[2];
        ApiServices.getInstance().thirdLogin(ana, 1).subscribe(t -> reply[0] = t, Throwable::printStackTrace);
        CheckInTest.await(() -> reply[0] != null);
        User.saveToken("");
        ApiServices.getInstance().guestLogin().subscribe(t -> reply[1] = t, Throwable::printStackTrace);
        CheckInTest.await(() -> reply[1] != null);
        String guest = JsonParser.parseString(reply[1]).getAsJsonObject().get("token").getAsString();
        User.saveToken(guest);

        ProfileActivity page = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        page.new ClickProxy(page).onThirdPartyLoginCLick();
        CheckInTest.await(() -> page.googleSignInClient != null);
        ProfileActivity.handleSignInResult(page, Tasks.forResult(new GoogleSignInAccount("g-42", "ana@example.org", "Ana Reader", null)));
        CheckInTest.await(page::isFinishing);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        User cached = User.getDiskCache();
        assertEquals("Ana Reader", cached.getNickname());
        assertEquals("google", cached.getLoginStyle());
        // The stored token is the one the server gave for Ana's account.
        assertNotEquals(guest, User.getApiToken());
        User[] server = new User[1];
        ApiServices.getInstance().getUserInfo().subscribe(u -> server[0] = u, Throwable::printStackTrace);
        CheckInTest.await(() -> server[0] != null);
        assertEquals("google", server[0].getLoginStyle());
        assertEquals("g-42", server[0].getThirdId());

        // Opened again, the page marks Google as the way last used.
        ProfileActivity again = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.getBinding().tvBio.getVisibility());
        assertEquals(View.GONE, again.getBinding().tvExtra.getVisibility());
    }
}
