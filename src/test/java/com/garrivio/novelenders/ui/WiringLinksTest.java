/*
 * Checks that screens react to the events and results they are wired to: a top-up success event
 * finishes TopupActivity with RESULT_OK, signing in from the Mine page reloads its user, and the
 * shelf's check-in entry hides once the user has checked in. Each test starts as a guest against a
 * StandInBackend. The open helper builds activities and records them in opened, so tearDown can
 * detach them from the app's BillingDataSource LiveData before it closes the backend and clears
 * ApiServices' cache.
 */
package com.garrivio.novelenders.ui;

import static app.checkin.CheckInTest.await;
import static app.checkin.CheckInTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.profile.ProfileActivity;
import com.garrivio.novelenders.ui.topup.TopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.checkin.CheckInTest;
import app.databinding.LibraryItemBinding2;
import app.mine.MineFragment;
import app.mine.MineViewModel;
import backend.StandInBackend;
import topup.TopupViewModel;

/** Links between a screen and the event, launcher or flag it is meant to follow. */
@RunWith(RobolectricTestRunner.class)
public class WiringLinksTest {
    private StandInBackend backend;
    /**
     * Every activity built by these tests is kept here, so tearDown can remove the observers they
     * left on the app-wide billing LiveData.
     */
    private final java.util.List<androidx.lifecycle.LifecycleOwner> opened = new java.util.ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        // the billing source outlives this test: the screens opened here stop observing it
        com.garrivio.novelenders.utils.billing.BillingDataSource billing =
                ((com.garrivio.novelenders.App) org.robolectric.RuntimeEnvironment.getApplication()).billingDataSource;
        // Observers are removed per owner, so only those belonging to screens opened in this test
        // are dropped.
        for (androidx.lifecycle.LiveData<?> data : java.util.Arrays.asList(billing.purchases, billing.newPurchase,
                billing.skuDetailsLiveData, billing.skuDetailsResponseCode, billing.purchaseError, billing.purchaseResult,
                billing.inProgress)) {
            for (androidx.lifecycle.LifecycleOwner owner : opened) {
                data.removeObservers(owner);
            }
        }
        backend.close();
        ApiServices.clearSparseArray();
    }

    @Test
    public void aCreditedTopUpClosesTheTopUpScreenWithOk() throws Exception {
        TopupActivity topup = open(TopupActivity.class);
        ((TopupViewModel) topup.vm).getTopupSuccessEvent().call();
        // The activity may finish only after call() returns, so the test waits for isFinishing
        // before it reads the result code.
        await(topup::isFinishing);
        assertTrue(topup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(topup).getResultCode());
    }

    private <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, so its view models and
        // observers are live when it is returned.
        T activity = Robolectric.buildActivity(type).setup().get();
        opened.add((androidx.lifecycle.LifecycleOwner) activity);
        return activity;
    }

    @Test
    public void signingInFromTheMinePageReloadsItsUser() throws Exception {
        MainActivity main = open(MainActivity.class);
        MineFragment mine = (MineFragment) page(main, "f2");
        mine.new ClickProxy().openProfile();
        // Opening the profile while signed out starts ProfileActivity for a result with
        // check_login set, which is the sign-in route followed here.
        Intent signIn = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ProfileActivity.class.getName(), signIn.getComponent().getClassName());
        assertTrue(signIn.getBooleanExtra("check_login", false));

        MineViewModel vm = (MineViewModel) mine.vm;
        // The user is cleared first, so the wait below can only end on a reload caused by the
        // RESULT_OK delivered next.
        vm.getUserState().setValue(null);
        shadowOf(main).receiveResult(signIn, Activity.RESULT_OK, null);
        await(() -> vm.getUserState().getValue() != null);
        assertTrue(vm.getUserState().getValue() != null);
    }

    @Test
    public void theShelfOffersCheckInUntilTheUserHasCheckedIn() throws Exception {
        // Built directly rather than through open so the controller is kept for the later pause
        // and resume; it is still added to opened.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller.get());
        LibraryFragment shelf = (LibraryFragment) page(controller.get(), "f0");
        View entry = ((LibraryItemBinding2) shelf.mBinding).playImage;
        await(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entry.getVisibility());

        boolean[] done = {false};
        // Checks the guest in through ApiServices directly; success and error both end the wait,
        // because the visibility check that follows decides the outcome.
        ApiServices.getInstance().checkin().subscribe(r -> done[0] = true, e -> done[0] = true);
        await(() -> done[0]);
        // back on the shelf, it asks the sign-in state again
        controller.pause().resume();
        await(() -> entry.getVisibility() == View.GONE);
        assertEquals(View.GONE, entry.getVisibility());
    }
}
