package com.garrivio.novelenders.ui.profile;

import static app.checkin.CheckInTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.checkin.CheckInTest;
import backend.StandInBackend;

/** Google and Facebook sign-in on the profile page, through the sign-in stand-ins, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StandInBackend backend;
    private final List<ActivityController<ProfileActivity>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        for (ActivityController<ProfileActivity> page : pages) {
            page.destroy();
        }
        backend.close();
        ApiServices.clearSparseArray();
        User.userClearData();
    }

    private ProfileActivity open() {
        ActivityController<ProfileActivity> page = Robolectric.buildActivity(ProfileActivity.class).setup();
        pages.add(page);
        return page.get();
    }

    /** Leaves the page for the main page once the server's user is stored. */
    private static void awaitSignedIn(ProfileActivity page) throws InterruptedException {
        CheckInTest.await(page::isFinishing);
        Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Taps Google; the sign-in screen it starts answers, and its result goes back to the page. */
    private void signInWithGoogle() throws InterruptedException {
        ProfileActivity page = open();
        page.new ClickProxy(page).onThirdPartyLoginCLick();
        CheckInTest.await(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult signIn = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        awaitSignedIn(page);
    }

    private static User serverUser() throws InterruptedException {
        return (User) call(ApiServices.getInstance().getUserInfo());
    }

    @Test
    public void aGoogleSignInStoresTheTokenAndUserTheServerReturns() throws Exception {
        // The first sign-in makes this guest the Google account.
        signInWithGoogle();
        int account = serverUser().getId();
        // Signed out, the device is a new guest; signing in again reaches the same account.
        User.saveToken("");
        String[] reply = new String[1];
        ApiServices.getInstance().guestLogin().subscribe(t -> reply[0] = t, Throwable::printStackTrace);
        CheckInTest.await(() -> reply[0] != null);
        String guest = JsonParser.parseString(reply[0]).getAsJsonObject().get("token").getAsString();
        User.saveToken(guest);
        signInWithGoogle();

        // The stored token is the one the server gave for the account.
        assertNotEquals(guest, User.getApiToken());
        User server = serverUser();
        assertEquals(account, server.getId());
        assertEquals("google", server.getLoginStyle());
        User cached = User.getDiskCache();
        assertEquals(server.getNickname(), cached.getNickname());
        assertEquals("google", cached.getLoginStyle());

        // Opened again, the page marks Google as the way last used.
        ProfileActivity again = open();
        assertEquals(View.VISIBLE, again.getBinding().tvBio.getVisibility());
        assertEquals(View.GONE, again.getBinding().tvExtra.getVisibility());
    }

    @Test
    public void aFacebookSignInStoresTheTokenAndUserTheServerReturns() throws Exception {
        ProfileActivity page = open();
        page.new ClickProxy(page).startFacebookLoginActivity();
        awaitSignedIn(page);

        User server = serverUser();
        assertEquals("facebook", server.getLoginStyle());
        assertFalse(server.getThirdId().isEmpty());
        User cached = User.getDiskCache();
        assertEquals("facebook", cached.getLoginStyle());
        assertEquals(server.getNickname(), cached.getNickname());
    }
}
