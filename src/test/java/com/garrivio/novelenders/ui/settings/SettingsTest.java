/*
 * Exercises the settings page and the pages it reaches on MainActivity under Robolectric: the
 * switches, cache clearing, choosing a language with the app restart, the language offer on a book
 * link, the update prompt and the feedback form. setUp starts a guest session, points the
 * Official_IN host at the backend's URL, stores the user profile and builds the main screen.
 * tearDown puts the host back from regionalHost and clears the saved user. Pages are reached
 * through open, which navigates the nav host by destination id and returns current(). row finds a
 * page's list and scrolls it, so that a row's view exists before it is tapped.
 */
package com.garrivio.novelenders.ui.settings;

import static app.checkin.CheckInTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.AppStartTest;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.feedback.FeedbackFragment;
import com.garrivio.novelenders.ui.feedback.MyFeedbackFragment;
import com.garrivio.novelenders.ui.feedback.MyFeedbackInfoFragment;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.mains.MainContainerFragment;
import com.garrivio.novelenders.ui.splash.SplashActivity;
import com.garrivio.novelenders.utils.AppContext;

import java.io.File;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.checkin.CheckInTest;
import app.dao.DatabaseHolder;
import app.dialog.LanguageChangeDialog;
import app.dialog.UpdateDialogFragment;
import app.discover.DiscoverFragment;
import app.notification.AppPrefs;
import app.notification.PurchaseHistoryStateFlow;
import backend.BackendSettings;
import backend.StandInBackend;
import booklanguage.BookLanChangeObserver;
import feedback.FeedbackImageViewModel;
import feedback.FeedbackListViewModel;

/** The settings page and the pages it opens, on the main screen against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The backend for this test; received(name) lists the requests one endpoint got.
     */
    private StandInBackend backend;
    /**
     * Reassigned in the language test to the restarted screen, so that open and current act on the
     * screen that is showing.
     */
    private MainActivity main;
    /**
     * Read when the instance is made, before setUp changes the host. JUnit builds one instance per
     * test, so this always holds the value from before the change, and tearDown restores it.
     */
    private final String regionalHost = ApiHosts.Official_IN.getValue();

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
        // Requests the app sends to the Official_IN host now reach this test's backend.
        ApiHosts.Official_IN.setValue(backend.baseUrl());
        User.saveDiskCache((User) call(ApiServices.getInstance().getUserInfo()));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.close();
        ApiHosts.Official_IN.setValue(regionalHost);
        ApiServices.clearSparseArray();
        User.userClearData();
    }

    private Fragment current() {
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentHost))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Navigates by destination id, lets the transition run, and returns the page on top.
     */
    private Fragment open(int page) throws InterruptedException {
        ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentHost)).getNavController().navigate(page);
        CheckInTest.settle();
        return current();
    }

    /**
     * Scans the root's direct children for the first RecyclerView, so the page must have its list
     * as a direct child of the root. index is an adapter position in that list.
     */
    private static View row(Fragment page, int index) {
        android.view.ViewGroup root = (android.view.ViewGroup) page.requireView();
        for (int i = 0; ; i++) {
            if (root.getChildAt(i) instanceof RecyclerView) {
                // a row below the screen's edge is scrolled to, as a finger would
                RecyclerView list = (RecyclerView) root.getChildAt(i);
                list.scrollToPosition(index);
                // Idling after the scroll binds the row, so its view holder can be found.
                ShadowLooper.idleMainLooper();
                return list.findViewHolderForAdapterPosition(index).itemView;
            }
        }
    }

    private static Switch toggle(Fragment settings, int index) {
        // Each settings row with a switch holds it under the id ivSwitch.
        return row(settings, index).findViewById(R.id.ivSwitch);
    }

    @Test
    public void eachSwitchIsKeptWhereTheReaderAndThePlayerReadIt() throws Exception {
        Fragment settings = open(R.id.fragment_setting);
        // The first four rows are the page's switches; each starts off and is tapped once.
        for (int i = 0; i < 4; i++) {
            CheckInTest.fingerTap(toggle(settings, i));
        }
        // The two auto-buy values reach the cached user only after the change has gone through, so
        // the test polls for both.
        CheckInTest.await(() -> User.getDiskCache().getAutoBuy() == 1 && User.getDiskCache().getAutoBuyVideo() == 1);
        // The reader's StatusObserver reads autoBuy and ReadActivity the unlock-screen key; the player reads autoBuyVideo.
        assertEquals(1, User.getDiskCache().getAutoBuy());
        assertEquals(1, User.getDiskCache().getAutoBuyVideo());
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("unlock_screen_during_reading", false));
        assertTrue(AppPrefs.getInstance().prefs.getBoolean("setting_dark_mode", false));
        // With the switches on, the window's brightness attribute is 50/255.
        assertEquals(50 / 255f, main.getWindow().getAttributes().screenBrightness, 0.001f);
        // The profile fetched again from the backend shows that the auto-buy choices were saved on
        // the server, not only in the cache.
        User fresh = (User) call(ApiServices.getInstance().getUserInfo());
        assertEquals(1, fresh.getAutoBuy());
        assertEquals(1, fresh.getAutoBuyVideo());

        // A fresh settings page must show all four switches on, read back from where they were
        // stored.
        Fragment again = open(R.id.fragment_setting);
        for (int i = 0; i < 4; i++) {
            assertTrue(toggle(again, i).isChecked());
        }
    }

    @Test
    public void clearingTheCacheKeepsTheSettingsAndTheReadingRecords() throws Exception {
        // commit writes at once, so the dark-mode key is on disk before the cache is cleared.
        AppPrefs.getInstance().prefs.edit().putBoolean("setting_dark_mode", true).commit();
        // The app's data directory, parent of its files directory, is where shared_prefs is kept.
        File data = main.getFilesDir().getParentFile();
        // the reader's records are kept in the app's database, opened as the reader opens it (this
        // run's own: the holder outlives a test)
        DatabaseHolder.Holder.INSTANCE.openDatabase();
        // Running a query through the DAO makes the database file exist, so the check after
        // clearing means the file was kept.
        DatabaseHolder.Holder.INSTANCE.database.readRecordDao().findLatestByBookId(1);
        assertTrue(main.getDatabasePath("novelenders.db").exists());
        Fragment settings = open(R.id.fragment_setting);
        // Row 6 is the cache entry; its dialog must be confirmed before anything is deleted.
        CheckInTest.fingerTap(row(settings, 6));
        CheckInTest.confirmDialog();
        CheckInTest.awaitToast(main.getString(R.string.cache_clear_success));
        // The disk_cache directory goes, while the shared preferences and the database stay.
        assertFalse(new File(main.getCacheDir(), "disk_cache").exists());
        assertTrue(new File(data, "shared_prefs").exists());
        assertTrue(main.getDatabasePath("novelenders.db").exists());
    }

    @Test
    public void aLanguageChosenIsStoredAppliedAndTheAppRestarts() throws Exception {
        Fragment settings = open(R.id.fragment_setting);
        // Row 5 opens the language page.
        row(settings, 5).performClick();
        CheckInTest.settle();
        Fragment languages = current();
        assertTrue(languages instanceof LanguageFragment);
        // Row 1 of the language list picks Indonesian, stored under the code "in". Choosing it
        // starts a new activity, which the await waits for.
        CheckInTest.fingerTap(row(languages, 1));
        CheckInTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("in", AppPrefs.getInstance().prefs.getString("prefer_language", ""));
        // Compared with what Locale makes of "in", so that the check holds whichever form Locale
        // gives the language code.
        assertEquals(new java.util.Locale("in").getLanguage(), main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so the old screens do not stay under the new splash.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The restarted app reads Indonesian: the splash leads to the main screen, whose first tab says "Pustaka".
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class,
                CheckInTest.awaitValue(() -> shadowOf(splash).getNextStartedActivity())).setup().get();
        assertEquals("Pustaka", CheckInTest.awaitValue(() -> (TextView) restarted.findViewById(R.id.tab_down_text)).getText().toString());
        // Discover's first tabs, whose titles come from the application's resources, read Indonesian too.
        DiscoverFragment discover = (DiscoverFragment) CheckInTest.tab(restarted, 1);
        assertEquals("Beranda", CheckInTest.awaitValue(() -> discover.mBinding.tabLayout.getTabCount() == 0 ? null
                : discover.mBinding.tabLayout.getTabAt(0).getText()).toString());
        // In Indonesian, the language page switches back to English.
        main = restarted;
        // Row 0 of the language page is English, chosen here from the Indonesian app.
        CheckInTest.fingerTap(row(open(R.id.fragment_language), 0));
        CheckInTest.await(() -> "en".equals(AppPrefs.getInstance().prefs.getString("prefer_language", "")));
        assertEquals("en", AppPrefs.getInstance().prefs.getString("prefer_language", ""));
        assertEquals("en", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The application's own context gives English strings too, not only the activity's
        // resources.
        assertEquals("Home", AppContext.getInstance().getString(R.string.discover_home_title));
    }

    @Test
    public void aLinkToABookInAnotherLanguageOffersToSwitchTheAppsLanguage() throws Exception {
        // A link to book 6, chapter 601 opens the main screen, which finds the book in another
        // language and shows the offer under BookLanChangeObserver.TAG.
        ActivityController<MainActivity> linked = AppStartTest.openLink("dest=book_content&book_id=6&chapter_id=601");
        LanguageChangeDialog offer = CheckInTest.awaitValue(() -> (LanguageChangeDialog) linked.get()
                .getSupportFragmentManager().findFragmentByTag(BookLanChangeObserver.TAG));
        // Nothing starts before the user answers the offer.
        assertNull(shadowOf(linked.get()).getNextStartedActivity());
        // Accepting the offer stores Indonesian, remembers book 6 under store_lan_change_book and
        // restarts through the splash.
        offer.binding.statusText.performClick();
        Intent restart = CheckInTest.awaitValue(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals("in", AppPrefs.getInstance().prefs.getString("prefer_language", ""));
        assertEquals(6, AppPrefs.getInstance().prefs.getInt("store_lan_change_book", 0));
        // This screen was built outside setUp, so the test destroys it itself.
        linked.pause().stop().destroy();
    }

    @Test
    public void theMainScreenOffersANewerVersionAtItsStartAndSendsTheUserToTheStore() throws Exception {
        // The property sets the version the backend reports to the app's upgrade check. Equal to
        // the installed version, no prompt appears; one higher, the "update" dialog shows.
        int installed = PurchaseHistoryStateFlow.getVersionCode();
        try {
            System.setProperty(BackendSettings.VERSION_PROPERTY, String.valueOf(installed));
            ActivityController<MainActivity> same = Robolectric.buildActivity(MainActivity.class).setup();
            // The test waits until the backend has received two upgrade requests and the screen
            // has settled before checking that no prompt was added.
            CheckInTest.await(() -> backend.received("app_upgrade").size() == 2);
            CheckInTest.settle();
            assertNull(same.get().getSupportFragmentManager().findFragmentByTag("update"));
            same.pause().stop().destroy();

            System.setProperty(BackendSettings.VERSION_PROPERTY, String.valueOf(installed + 1));
            ActivityController<MainActivity> newer = Robolectric.buildActivity(MainActivity.class).setup();
            UpdateDialogFragment prompt = CheckInTest.awaitValue(() ->
                    (UpdateDialogFragment) newer.get().getSupportFragmentManager().findFragmentByTag("update"));
            // The Play Store intent for this package is registered with the shadow package
            // manager, so it resolves when the prompt sends the user to the store.
            Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                    + main.getPackageName())).setPackage("com.android.vending");
            ResolveInfo storeApp = new ResolveInfo();
            storeApp.activityInfo = new ActivityInfo();
            storeApp.activityInfo.packageName = "com.android.vending";
            storeApp.activityInfo.name = "com.android.vending.AssetBrowserActivity";
            shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, storeApp);
            prompt.binding.valueView.performClick();
            Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // filterEquals compares the action, data, type, package, component and categories, and
            // ignores extras and flags.
            assertTrue(store.filterEquals(asked));
            newer.pause().stop().destroy();
        } finally {
            // Cleared in finally so that a failed assertion does not leave the version set for
            // later tests.
            System.clearProperty(BackendSettings.VERSION_PROPERTY);
        }
    }

    /** Types into a field of the form, as a user does: the field has the focus. */
    private static void type(Fragment form, int field, String text) {
        EditText input = form.requireView().findViewById(field);
        input.requestFocus();
        input.setText(text);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the form is laid out with real text metrics, so it fits the screen as on a phone
    public void feedbackWithoutTextIsNotSent() throws Exception {
        Fragment form = open(R.id.fragment_feedback);
        FeedbackImageViewModel vm = (FeedbackImageViewModel) ((FeedbackFragment) form).vm;
        // Field v11 takes the e-mail address. v2, typed later, takes the feedback text.
        type(form, R.id.fragment_feedback_v11, "ana@example.org");
        // The form is submitted only once the view model's imagePath has a value.
        CheckInTest.await(() -> vm.imagePath.getValue() != null);
        View submit = form.requireView().findViewById(R.id.fragment_feedback_v12);
        // With no feedback text, submitting shows the "content empty" toast and sends no
        // feedback_question request.
        CheckInTest.fingerTap(submit);
        CheckInTest.awaitToast(form.getString(R.string.feedback_submit_content_empty));
        assertTrue(backend.received("feedback_question").isEmpty());

        type(form, R.id.fragment_feedback_v2, "Chapter 3 is shown twice");
        // The second submit waits for the view model's imageUrl as well.
        CheckInTest.await(() -> vm.imageUrl.getValue() != null);
        CheckInTest.fingerTap(submit);
        CheckInTest.await(() -> !backend.received("feedback_question").isEmpty());
        assertEquals("Chapter 3 is shown twice", backend.received("feedback_question").get(0).params.get("content"));
        // Sent, the form thanks the user and goes back to the main screen.
        CheckInTest.await(() -> current() instanceof MainContainerFragment);
        assertTrue(current() instanceof MainContainerFragment);
        CheckInTest.awaitToast(main.getString(R.string.feedback_submit_success));
        // The user's feedback list shows it with the answer.
        Fragment mine = open(R.id.fragment_my_feedback);
        CheckInTest.await(() -> row(mine, 0) != null);
        ArrayList<View> shown = new ArrayList<>();
        // Both searches add to one list: the row shows the question and the answer, one view each,
        // for 2 views in all.
        row(mine, 0).findViewsWithText(shown, "Chapter 3 is shown twice", View.FIND_VIEWS_WITH_TEXT);
        row(mine, 0).findViewsWithText(shown, "Thank you for your feedback", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, shown.size());
        // Tapped, it opens on its own page.
        row(mine, 0).performClick();
        CheckInTest.settle();
        assertTrue(current() instanceof MyFeedbackInfoFragment);
        shown.clear();
        current().requireView().findViewsWithText(shown, "Chapter 3 is shown twice", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // Back from it, the list loads again and shows it.
        FeedbackListViewModel list = ((MyFeedbackFragment) mine).vm;
        // The list's value before leaving is kept so that a new value can be told apart by
        // reference once the list reloads.
        Object before = list.feedbacks.getValue();
        current().requireView().findViewById(R.id.ivBack).performClick();
        // The list counts as reloaded when the value is a different object from before, not when
        // its content differs.
        CheckInTest.await(() -> list.feedbacks.getValue() != before);
        CheckInTest.settle();
        Fragment back = current();
        shown.clear();
        row(back, 0).findViewsWithText(shown, "Chapter 3 is shown twice", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }
}
