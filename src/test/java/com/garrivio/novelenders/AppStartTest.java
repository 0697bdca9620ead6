/*
 * Starts the app as Android does under Robolectric, either the App alone or with its splash and
 * main screens, and checks what a start does with stored state, links, broadcasts and push
 * messages. The tests share the stored preferences, User's saved token and cache, the default
 * Locale and the API hosts, so each test sets what it needs first. Tests that use the
 * StandInBackend open it in try-with-resources and then read which routes it received. The push
 * helpers chain: push posts a notification from a message, and tap sends that notification's
 * PendingIntent and returns the intent that was started. deliver then hands that intent to the
 * running main screen or to a new one, as the manifest's launch mode decides.
 */
package com.garrivio.novelenders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.adjust.sdk.ILIilLLlIi1L_2;
import com.adjust.sdk.ILllilIL_2;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.service.MyFirebaseMessagingService;
import com.garrivio.novelenders.service.MyService;
import com.garrivio.novelenders.utils.AppContext;

import androidx.fragment.app.Fragment;

import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment;
import com.garrivio.novelenders.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import app.checkin.CheckInTest;
import app.dialog.AttributionDialog;
import app.dialog.NewUserDiscountDialog;
import app.notification.AppPreferences;
import app.notification2.CommonBroadcastReceiver;
import attribution.AttributionHandler;
import appcore.CrashHandler;
import backend.StandInBackend;
import push.PushMessage;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Captured when each test instance is made, before the test changes the JVM-wide default, so
     * restoreLocale can put it back and later tests start with the same Locale.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Starts a second App on the same base context, with the stored state set up beforehand. */
    private static App startApp() {
        // attachBaseContext must run before onCreate, as it does on Android, because onCreate
        // reads stored state through that context. Callers therefore write the state they want
        // before calling this.
        App app = new App();
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        return app;
    }

    private static String storedLanguage() {
        // An empty result means no language is stored, since "" is the default returned for a
        // missing key.
        return AppPreferences.getInstance().preferences.getString(Keys.SETTING_LANGUAGE, "");
    }

    @Test
    public void robolectricStartsTheRealApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertSame(app, AppContext.getApplication());
        assertNotNull(((App) app).billingDataSource);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void aUserWithATokenGetsTheFirstLanguage() {
        // The language is removed so that the start has to choose one. The saved token is what
        // sends it down the first language's branch.
        AppPreferences.getInstance().preferences.edit().remove(Keys.SETTING_LANGUAGE).apply();
        User.saveToken("token");
        startApp();
        assertEquals(ILllilIL_2.IILlLlLL(1), storedLanguage());
    }

    @Test
    public void aTokenlessUserInIndonesiaGetsTheSecondLanguage() {
        // Removing login_token as well leaves a user with no token, so only the Locale set next
        // decides the language.
        AppPreferences.getInstance().preferences.edit().remove(Keys.SETTING_LANGUAGE).remove("login_token").apply();
        Locale.setDefault(new Locale("in", "ID"));
        startApp();
        assertEquals(ILllilIL_2.IILlLlLL(2), storedLanguage());
    }

    @Test
    public void anyoneElseKeepsNoStoredLanguage() {
        AppPreferences.getInstance().preferences.edit().remove(Keys.SETTING_LANGUAGE).remove("login_token").apply();
        // With neither a token nor an Indonesian Locale, nothing is written, so the empty default
        // comes back.
        Locale.setDefault(Locale.US);
        startApp();
        assertEquals("", storedLanguage());
    }

    @Test
    public void theCommonBroadcastReachesItsReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        boolean registered = false;
        // The flag is set if any registered receiver is a CommonBroadcastReceiver whose filter has
        // the common action. The order of the receivers does not matter.
        for (org.robolectric.shadows.ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof CommonBroadcastReceiver
                    && wrapper.getIntentFilter().hasAction(Config.COMMON_BROADCAST_NAME)) {
                registered = true;
            }
        }
        assertTrue(registered);
        // setup takes the main screen to resumed, so it is the foreground activity the broadcast
        // acts on.
        com.garrivio.novelenders.ui.main.MainActivity top =
                Robolectric.buildActivity(com.garrivio.novelenders.ui.main.MainActivity.class).setup().get();
        app.sendBroadcast(new Intent(Config.COMMON_BROADCAST_NAME).putExtra("target", "sign"));
        // The broadcast is handled on the main looper, which must be idled before the fragment can
        // be found.
        ShadowLooper.idleMainLooper();
        assertTrue(top.getSupportFragmentManager().findFragmentByTag("sign") instanceof app.checkin.CheckInDialog);
    }

    @Test
    public void aNewUserIsLoggedInAsAGuestAndReachesTheHomeTabWithTheServersBooks() throws Exception {
        // Without a stored token, the splash has to log in as a guest against the backend.
        AppPreferences.getInstance().preferences.edit().remove("login_token").apply();
        try (StandInBackend backend = StandInBackend.start(0)) {
            // Both the Official and the Official_IN hosts are set to the backend's base URL, so
            // neither of them sends requests elsewhere.
            ApiHosts.Official.setValue(backend.baseUrl());
            ApiHosts.Official_IN.setValue(backend.baseUrl());
            ApiServices.clearSparseArray();
            ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
            SplashActivity splash = splashController.get();
            // getNextStartedActivity takes the started intent off Robolectric's list. It is read
            // repeatedly until the splash has started one.
            Intent next = CheckInTest.awaitValue(() -> shadowOf(splash).getNextStartedActivity());
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(User.getApiToken().isEmpty());
            assertNotNull(User.getDiskCache());
            // the guest login's end sends the exit's tracking event, and the splash ad's countdown does not leave again
            Field queue = AttributionHandler.class.getDeclaredField("queue");
            queue.setAccessible(true);
            // The queue field is private, so reflection reads it from the handler that
            // ILIilLLlIi1L_2.ILLllIiili() returns. The event string must be in it after the guest
            // login.
            assertTrue(((List<?>) queue.get(ILIilLLlIi1L_2.ILLllIiili().handler)).contains("event:7kf9b3"));
            CheckInTest.await(() -> splash.vm.splashShowTime.getValue() <= 0);
            // The MainActivity intent was already taken off the list above. A null here therefore
            // means the countdown reaching zero started no second activity.
            assertNull(shadowOf(splash).getNextStartedActivity());
            // The main screen is built from the splash's own intent, with whatever extras the
            // splash put in it.
            ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
            MainActivity main = mainController.get();
            Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.fragmentHost);
            LibraryFragment home = (LibraryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()
                    .getChildFragmentManager().findFragmentByTag("f0");
            CheckInTest.await(() -> home.discoverAdapter.getData() != null && !home.discoverAdapter.getData().isEmpty());
            assertTrue(home.isVisible());
            // The lists are compared with equals, so the adapter must hold the same books as the
            // view model's discover list.
            assertEquals(home.vm.discoverList.getValue(), home.discoverAdapter.getData());
            assertFalse(home.discoverAdapter.getData().isEmpty());
            // the main screen registers this device's push token with the server
            CheckInTest.await(() -> !backend.received("update_device_id").isEmpty());
            // Only the first update_device_id request is read, and its device_id must not be
            // empty.
            assertFalse(backend.received("update_device_id").get(0).params.get("device_id").isEmpty());

            // leaving the app records the time it was active
            splashController.pause().stop();
            // The splash is stopped as well as the main screen, so no started screen is left. The
            // test then only waits for user_active_log to arrive.
            mainController.pause().stop();
            CheckInTest.await(() -> !backend.received("user_active_log").isEmpty());
        }
    }

    @Test
    public void aTokenThatExpiredHoursAgoIsRenewedAtTheStart() throws Exception {
        try (StandInBackend backend = CheckInTest.startAsGuest()) {
            // The claims set exp to two hours before now, in seconds. For a current time of
            // 1,000,000 s it is 992,800. iss is the backend's URL.
            String claims = "{\"iss\":\"" + backend.baseUrl() + "\",\"exp\":" + (System.currentTimeMillis() / 1000 - 7200) + "}";
            // Only the middle part holds the claims, while the header and signature are plain
            // words. The standard Base64 encoder adds = padding.
            User.saveToken("header." + Base64.getEncoder().encodeToString(claims.getBytes()) + ".signature");
            // Logins are counted first because startAsGuest has already logged in. Only a further
            // login proves that the splash renewed the token.
            int logins = backend.received("login").size();
            Robolectric.buildActivity(SplashActivity.class).setup();
            CheckInTest.await(() -> backend.received("login").size() > logins);
            assertTrue(backend.received("login").size() > logins);
        }
    }

    /** The main screen of a guest whose user is cached, once its start-up popup shows under the tag. */
    private static ActivityController<MainActivity> mainWithPopup(String tag) throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // setup takes the activity to resumed, and the popup is then waited for by its tag because
        // it may be added after setup returns.
        CheckInTest.await(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return controller;
    }

    /** The app's first start on a device (nothing stored yet): the splash logs in and opens the main screen. */
    public static ActivityController<MainActivity> firstStart() throws InterruptedException {
        // Clearing the user data makes the splash treat the device as new and log in. After that
        // it starts the main screen, which is built from the splash's intent.
        User.userClearData();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = CheckInTest.awaitValue(() -> shadowOf(splash).getNextStartedActivity());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void aNewUserIsOfferedTheNewUserDiscountAtTheFirstStart() throws Exception {
        try (StandInBackend backend = CheckInTest.startAsGuest()) {
            ActivityController<MainActivity> main = firstStart();
            CheckInTest.await(() -> main.get().getSupportFragmentManager().findFragmentByTag("event1") != null);
            assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("event1") instanceof NewUserDiscountDialog);
            // No attribution popup is expected on a first start without a copied link.
            assertNull(main.get().getSupportFragmentManager().findFragmentByTag("attribution"));
            main.pause().stop().destroy();
        }
    }

    @Test
    public void aBookLinkCopiedOnTheWebOpensTheBookAndIsAttributedAtTheNextStart() throws Exception {
        try (StandInBackend backend = CheckInTest.startAsGuest()) {
            // Saving the user's info to the disk cache makes the main screen start as it does for
            // a cached user, not as a first start.
            User.saveDiskCache((User) CheckInTest.call(ApiServices.getInstance().getUserInfo()));
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard text wraps the standard Base64 of the book id "2" between two fixed
            // pieces. The reader started below must then open book 2.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", "a3c" + Base64.getEncoder().encodeToString("2".getBytes()) + "d2s"));
            ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
            // peekNextStartedActivity leaves the intent in place, so the wait does not take it and
            // the next line can read it.
            CheckInTest.await(() -> shadowOf(first.get()).peekNextStartedActivity() != null);
            Intent read = shadowOf(first.get()).getNextStartedActivity();
            assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
            assertEquals(2, read.getIntExtra("book_id", 0));
            // The first main screen is destroyed before the second start, so the attribution popup
            // is looked for on a new main screen.
            first.pause().stop().destroy();

            // At this second start the same link is reported through the attribution popup, whose
            // arguments carry book 2.
            ActivityController<MainActivity> next = mainWithPopup("attribution");
            Fragment attribution = next.get().getSupportFragmentManager().findFragmentByTag("attribution");
            assertTrue(attribution instanceof AttributionDialog);
            assertEquals(2, attribution.getArguments().getInt("book_id"));
            next.pause().stop().destroy();
        }
    }

    @Test
    public void aStartWithoutACopiedLinkSaysNothingAboutLinks() throws Exception {
        try (StandInBackend backend = CheckInTest.startAsGuest()) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // The test waits until the backend receives get_link_attribution. settle then lets its
            // answer reach the main thread before the toasts are checked.
            CheckInTest.await(() -> !backend.received("get_link_attribution").isEmpty());
            CheckInTest.settle();
            assertFalse(ShadowToast.showedToast("No link found"));
            main.pause().stop().destroy();
        }
    }

    /** The activity Android opens for a link of the app, started with it. */
    public static ActivityController<MainActivity> openLink(String query) {
        // The link uses the app's scheme and host with the given query. The BROWSABLE category is
        // what a browser adds when it opens a link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("novelenders://novelenders_main?" + query))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        // Resolving through the package manager checks that the manifest's filters send such a
        // link to MainActivity. Only then does the test start MainActivity directly.
        assertEquals(MainActivity.class.getName(), handler.activityInfo.name);
        return Robolectric.buildActivity(MainActivity.class, link).setup();
    }

    @Test
    public void aBookLinkOpensTheReaderAtItsChapterAndAVideoLinkThePlayerAtItsEpisode() throws Exception {
        try (StandInBackend backend = CheckInTest.startAsGuest()) {
            ActivityController<MainActivity> book = openLink("dest=book_content&book_id=2&chapter_id=201&link_id=7");
            Intent reader = CheckInTest.awaitValue(() -> shadowOf(book.get()).getNextStartedActivity());
            assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
            assertEquals(2, reader.getIntExtra("book_id", 0));
            // Both ids arrive as int extras, read from the query's text.
            assertEquals(201, reader.getIntExtra("chapter_id", 0));
            book.pause().stop().destroy();

            ActivityController<MainActivity> video = openLink("dest=video_content&video_id=1&episodes_id=103");
            Fragment host = video.get().getSupportFragmentManager().findFragmentById(R.id.fragmentHost);
            VideoPlayerFragment player = CheckInTest.awaitValue(() -> host.getChildFragmentManager()
                    .getPrimaryNavigationFragment() instanceof VideoPlayerFragment
                    ? (VideoPlayerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment() : null);
            assertEquals(1, player.getVideoId());
            // The episode pager is set after the player starts, so the test waits until it shows
            // page index 2 for episode 103.
            CheckInTest.await(() -> player.mBinding.viewPager.getCurrentItem() == 2);
            assertEquals(2, player.mBinding.viewPager.getCurrentItem());
            video.pause().stop().destroy();

            // ids that are not numbers open the reader without a book
            ActivityController<MainActivity> unreadable = openLink("dest=book_content&book_id=x&chapter_id=y");
            Intent noBook = CheckInTest.awaitValue(() -> shadowOf(unreadable.get()).getNextStartedActivity());
            // The default of -1 tells the two cases apart: 0 means the extra was set to 0 when
            // book_id was not a number.
            assertEquals(0, noBook.getIntExtra("book_id", -1));
            unreadable.pause().stop().destroy();
        } finally {
            // This runs even when an assertion fails or the backend fails to start.
            ApiServices.clearSparseArray();
        }
    }

    /** A push for the book reaches the app, which posts its notification; gives back the notifications. */
    private static NotificationManager push(String book) {
        // setupService creates the service as Android would. The bundle uses the keys of a
        // Firebase message: gcm.notification.* for the title and body, and the remaining keys as
        // data.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        bundle.putString("gcm.notification.title", "New chapter");
        bundle.putString("gcm.notification.body", "Chapter 12 is out");
        bundle.putString("target", "read");
        bundle.putString("book_id", book);
        service.onMessageReceived(new PushMessage(bundle));
        return (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void eachPushMessagePostsItsNotificationWhichOpensItsOwnBook() {
        push("1");
        NotificationManager manager = push("2");
        // getNotification(0) finds the notification posted with id 0 and no tag. After two pushes
        // it must hold the second one, for book 2, with the push's title.
        assertEquals("New chapter", shadowOf(manager).getNotification(0).extras.getString("android.title"));
        // The saved intent is the one inside the notification's PendingIntent, which is what a tap
        // starts.
        Intent opens = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("2", opens.getStringExtra("book_id"));
    }

    /** Taps the push notification shown: the intent that Android gets. */
    private static Intent tap(NotificationManager notifications) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Earlier started activities are drained first, so the intent returned below can only be
        // the tap's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only the tap's own intent is looked at
        }
        // send() fires the PendingIntent, which Robolectric records as an activity started by the
        // application.
        shadowOf(notifications).getNotification(0).contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Where Android sends an intent for the main screen while {@code running} is open: a main screen whose launch
     * mode keeps it alone in its task (singleTask) gets it in onNewIntent; otherwise a new main screen starts with it.
     */
    public static ActivityController<MainActivity> deliver(ActivityController<MainActivity> running, Intent intent)
            throws Exception {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // The launch mode is read from the manifest entry of the intent's component, so the test
        // follows whatever the manifest declares.
        return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK ? running.newIntent(intent)
                : Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void aPushTappedWhileTheAppRunsOpensItsBookAndIsCounted() throws Exception {
        try (StandInBackend backend = CheckInTest.startAsGuest()) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            CheckInTest.settle();
            // The main screen has settled before the push arrives, and the tap's intent then goes
            // to that screen or to a new one.
            ActivityController<MainActivity> shown = deliver(main, tap(push("5")));
            Intent reader = CheckInTest.awaitValue(() -> shadowOf(shown.get()).getNextStartedActivity());
            assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
            assertEquals("5", reader.getStringExtra("book_id"));
            CheckInTest.await(() -> !backend.received("push_click").isEmpty());
            // Exactly one push_click must arrive, carrying the push's book id as text.
            assertEquals(1, backend.received("push_click").size());
            assertEquals("5", backend.received("push_click").get(0).params.get("book_id"));
            shown.pause().stop().destroy();
        }
    }

    @Test
    public void aPushTappedAfterTheReadingReminderShowsOpensThePushsBook() throws Exception {
        try (StandInBackend backend = CheckInTest.startAsGuest()) {
            User.saveDiskCache((User) CheckInTest.call(ApiServices.getInstance().getUserInfo()));
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // The wait ends once the view model's notification value is set, before the app is
            // left.
            CheckInTest.awaitValue(() -> main.get().vm.notification);
            NotificationManager notifications = push("5");
            // Leaving the app shows the reading reminder (of another book).
            main.pause().stop();
            // Stopping the main screen starts a service. Its intent is taken from the
            // application's started services and run through create and startCommand, as Android
            // would run it.
            Intent reminder = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Robolectric.buildService(MyService.class, reminder).create().startCommand(0, 1);
            // The notification tapped is the push posted before the reminder, so the reader must
            // open book 5 and not the reminder's book.
            ActivityController<MainActivity> shown = deliver(main, tap(notifications));
            Intent reader = CheckInTest.awaitValue(() -> shadowOf(shown.get()).getNextStartedActivity());
            assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
            assertEquals("5", reader.getStringExtra("book_id"));
            shown.destroy();
        }
    }
}
