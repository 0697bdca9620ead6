/*
 * Robolectric tests drive the app's short-video features against a local backend that setUp starts
 * for each test as a new guest: some tests only make ApiServices calls, others navigate
 * MainActivity to the video list, player, shelf and watch history. Tests that show screens store
 * their activity controller in `main` so tearDown can pause and destroy it before it clears the
 * user, the video_record table, the backend and ApiServices. Helpers must be chained in order:
 * openVideoList feeds openFirstRow, and cacheUserAndEpisodes runs before openSeries so the player
 * finds a cached user and media the host player can play. Waiting relies on CheckInTest's polling
 * helpers, except in play, which advances the main looper by a fixed time.
 */
package com.garrivio.novelenders.ui.video;

import static app.checkin.CheckInTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.garrivio.novelenders.App;
import com.garrivio.novelenders.AppStartTest;
import com.garrivio.novelenders.R;

import com.garrivio.novelenders.api.ApiException;
import com.garrivio.novelenders.api.ApiExceptionHandle;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.video.EpisodeContentBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;
import com.garrivio.novelenders.pojo.video.SeriesBean;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.topup.MidPayActivity;
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment;
import com.garrivio.novelenders.utils.billing.BillingDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.checkin.CheckInTest;
import app.checkin.ShelfViewModel;
import app.databinding.DiscoverBinding2;
import app.databinding.MineBinding;
import app.databinding.RecyclerPageBinding;
import app.databinding.VideoHistoryItemBinding;
import app.discover.ChartsFragment2;
import app.discover.DiscoverFragment;
import app.mine.MineFragment;
import app.dao.DatabaseHolder;
import backend.StandInBackend;

/**
 * Short videos: the discover row, the paid-episode gate, the series player, the video shelf and the watch history,
 * against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    /**
     * Created fresh by startAsGuest for each test; received(path) lists the requests it saw, which
     * the tests use to count content fetches and read order parameters.
     */
    private StandInBackend backend;
    /**
     * Stays null in tests that only call the API, which is why tearDown checks it first.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        // Only screens built through `main` are destroyed here; any other activity a test builds
        // must be destroyed by that test.
        if (main != null) {
            main.pause().destroy();
        }
        User.userClearData();
        // Empties video_record so records made by one test's playback cannot appear in the next
        // test's data.
        DatabaseHolder.Holder.INSTANCE.database.getOpenHelper().getWritableDatabase().execSQL("delete from video_record");
        backend.close();
        ApiServices.clearSparseArray();
    }

    /**
     * call hands back either the response bean or the failure as a ResponseThrowable; if the call
     * succeeded, this cast throws and the test fails.
     */
    private static int errorCode(Object result) {
        return ((ApiExceptionHandle.ResponseThrowable) result).code;
    }

    @Test
    public void aPaidEpisodeIsNotPlayedUntilItIsBought() throws Exception {
        // Series 1 has episodes 101 to 105, and 101 is free, so its content comes back with a
        // non-empty URL while 103 is refused.
        EpisodeContentBean free = (EpisodeContentBean) call(ApiServices.getInstance().getVideoContent(1, 101));
        assertFalse(free.getUrl().isEmpty());
        assertEquals(ApiException.EXCEPTION_NOT_BUY_VIDEO, errorCode(call(ApiServices.getInstance().getVideoContent(1, 103))));
        // A new guest has no coins: the purchase is refused and the episode stays locked.
        assertEquals(ApiException.EXCEPTION_NOT_ENOUGH, errorCode(call(ApiServices.getInstance().buyEpisodes("1", "103", 0))));
        // Asked again after the refused purchase to show that the refusal did not unlock the
        // episode.
        assertEquals(ApiException.EXCEPTION_NOT_BUY_VIDEO, errorCode(call(ApiServices.getInstance().getVideoContent(1, 103))));
    }

    private List<? extends EpisodeFavBean> favorites() throws InterruptedException {
        // A new view model each time, so the second read in a test comes from the backend and not
        // from the first model's data.
        ShelfViewModel vm = new ShelfViewModel();
        vm.loadFavorites();
        // favoritesData stays null until loading finishes, so the wait ends once a result is
        // posted.
        CheckInTest.await(() -> vm.favoritesData.getValue() != null);
        return vm.favoritesData.getValue().data;
    }

    @Test
    public void addingAndRemovingASeriesShowsInTheVideoShelf() throws Exception {
        // Series 2 goes on the shelf, so the shelf then holds exactly one entry, with id 2.
        call(ApiServices.getInstance().addFanVideo("2"));
        List<? extends EpisodeFavBean> shelf = favorites();
        assertEquals(1, shelf.size());
        assertEquals(2, shelf.get(0).getId());
        call(ApiServices.getInstance().delFanVideo("2"));
        assertEquals(0, favorites().size());
    }

    /** From the store's "For Her" tab, its video row's more button: the list of all short series. */
    private VideoMoreFragment openVideoList() throws InterruptedException {
        // Tab 1 of the main screen holds the discover (store) fragment.
        DiscoverFragment discover = (DiscoverFragment) CheckInTest.tab(main.get(), 1);
        // the "For Her" tab, the first of the server's after the app's own three
        ((DiscoverBinding2) discover.mBinding).tabLayout.getTabAt(3).view.performClick();
        // Polls until the pager has created the page tagged "f3" and its adapter has rows, because
        // the page and its data both arrive after the tab click.
        ChartsFragment2 forHer = CheckInTest.awaitValue(() -> {
            ChartsFragment2 page = (ChartsFragment2) discover.getChildFragmentManager().findFragmentByTag("f3");
            return page != null && !page.getAdapter().getData().isEmpty() ? page : null;
        });
        List<?> rows = forHer.getAdapter().getData();
        int row = 0;
        // Skips the non-series rows to the first SeriesBean; if there is none, rows.get runs past
        // the end and the test fails.
        while (!(rows.get(row) instanceof SeriesBean)) {
            row++;
        }
        assertEquals("Moonlit Vows", ((SeriesBean) rows.get(row)).getVideoName());
        RecyclerView list = forHer.getAdapter().getRecyclerView();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // scrolls and the looper runs a layout pass before the lookup.
        list.scrollToPosition(row);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvMore).performClick();
        // The more button navigates asynchronously, so the fragment is polled for until it is the
        // current destination.
        VideoMoreFragment more = CheckInTest.awaitValue(() -> CheckInTest.current(main.get()) instanceof VideoMoreFragment ? (VideoMoreFragment) CheckInTest.current(main.get()) : null);
        // Its list loads separately; the backend serves two short series.
        CheckInTest.await(() -> more.mAdapter.getData().size() == 2);
        return more;
    }

    /** Taps the list's first row and gives back the player it opens. */
    private VideoPlayerFragment openFirstRow(RecyclerView list) throws InterruptedException {
        // The first row's holder may not exist yet, so it is polled for before the click.
        CheckInTest.awaitValue(() -> list.findViewHolderForAdapterPosition(0)).itemView.performClick();
        return CheckInTest.awaitValue(() -> CheckInTest.current(main.get()) instanceof VideoPlayerFragment ? (VideoPlayerFragment) CheckInTest.current(main.get()) : null);
    }

    @Test
    public void theDiscoverVideoRowLeadsToAllShortSeriesAndBackFromOneReturnsToThem() throws Exception {
        // setup runs create, start and resume, so the navigation host is ready for openVideoList.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        VideoMoreFragment more = openVideoList();
        assertEquals(2, more.mAdapter.getData().size());
        openFirstRow(more.mAdapter.getRecyclerView());
        // Back from the player should pop only the player; settle lets the fragment transaction
        // finish before the check.
        main.get().getOnBackPressedDispatcher().onBackPressed();
        CheckInTest.settle();
        assertTrue(CheckInTest.current(main.get()) instanceof VideoMoreFragment);
    }

    @Test
    public void atTheFirstStartASeriesPlaysWithoutAVisitToTheMeTab() throws Exception {
        // The media is registered before the app starts so the player can prepare episode 101 as
        // soon as it opens.
        episodesPlayable();
        main = AppStartTest.firstStart();
        VideoPlayerFragment player = openFirstRow(openVideoList().mAdapter.getRecyclerView());
        CheckInTest.await(() -> player.mVideoView.isPlaying());
        assertTrue(player.mVideoView.isPlaying());
    }

    @Test
    public void aWatchedSeriesIsListedInTheWatchHistoryAndBackFromItsPlayerReturnsToIt() throws Exception {
        cacheUserAndEpisodes();
        // Episode id 0 opens the player on its first page, as play(player, 0) in the next-episode
        // test expects.
        VideoPlayerFragment player = openSeries(1, 0);
        CheckInTest.await(() -> player.mVideoView.isPlaying());
        // Leaves the player first, so the watch history is opened from the Me tab after one
        // episode has been played.
        main.get().getOnBackPressedDispatcher().onBackPressed();
        CheckInTest.settle();
        ((MineBinding) ((MineFragment) CheckInTest.tab(main.get(), 2)).mBinding).menuItemSix.getRoot().performClick();
        // menuItemSix on the Me tab opens the watch history.
        VideoHistoryFragment history = CheckInTest.awaitValue(() -> CheckInTest.current(main.get()) instanceof VideoHistoryFragment ? (VideoHistoryFragment) CheckInTest.current(main.get()) : null);
        RecyclerView list = ((RecyclerPageBinding) history.mBinding).recyclerView;
        RecyclerView.ViewHolder row = CheckInTest.awaitValue(() -> list.findViewHolderForAdapterPosition(0));
        // The first history row's countView shows the series name.
        assertEquals("Moonlit Vows", ((VideoHistoryItemBinding) DataBindingUtil.getBinding(row.itemView)).countView.getText().toString());
        openFirstRow(list);
        main.get().getOnBackPressedDispatcher().onBackPressed();
        CheckInTest.settle();
        assertTrue(CheckInTest.current(main.get()) instanceof VideoHistoryFragment);
    }

    /** The series player, opened from the main screen as the video pages open it. */
    private VideoPlayerFragment openSeries(int videoId, int episodeId) {
        // Builds and stores `main` itself, so callers must not have built it already.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment host = main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentHost);
        Bundle args = new Bundle();
        args.putInt("video_id", videoId);
        args.putInt("episodes_id", episodeId);
        // Uses the same argument keys as the video pages, "video_id" and "episodes_id", when
        // navigating straight to the player destination.
        NavHostFragment.findNavController(host).navigate(R.id.fragment_video_player, args);
        ShadowLooper.idleMainLooper();
        // After the looper runs the navigation, the host's primary navigation fragment is the
        // player just shown.
        return (VideoPlayerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The host's media player knowing series 1's episodes. */
    private void episodesPlayable() {
        for (int episode = 101; episode <= 105; episode++) {
            // MediaInfo(1000, 0) gives each episode a 1000 ms duration and no preparation delay,
            // so an episode ends one second after it starts; for 101 the source is baseUrl +
            // "video/1/101.mp4".
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "video/1/" + episode + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** The user as the app caches it at its start, and the host's media player knowing series 1's episodes. */
    private void cacheUserAndEpisodes() throws InterruptedException {
        episodesPlayable();
        // The user info is saved to the disk cache as the app does at its start; an error is only
        // printed, which leaves the cache empty and the wait below unmet.
        ApiServices.getInstance().getUserInfo().subscribe(User::saveDiskCache, Throwable::printStackTrace);
        CheckInTest.await(() -> User.getDiskCache() != null);
    }

    private static void play(VideoPlayerFragment player, int item) throws InterruptedException {
        // The page change and the start of playback happen asynchronously, so both are waited for
        // together.
        CheckInTest.await(() -> player.mBinding.viewPager.getCurrentItem() == item && player.mVideoView.isPlaying());
        assertTrue(player.mVideoView.isPlaying());
        // The episode plays to its end (the host's media player reports completion after its second).
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void theNextEpisodeStartsWhenOneEndsUntilAPaidOne() throws Exception {
        cacheUserAndEpisodes();
        // Opens at page 0; two 1000 ms episodes each end within play's 1500 ms advance, which
        // moves the pager to page 2, episode 103.
        VideoPlayerFragment player = openSeries(1, 0);
        play(player, 0);
        play(player, 1);
        // The third episode is paid and a new guest has no coins: it is not played, the top-up offer shows.
        CheckInTest.await(() -> player.rechargePopup != null && player.rechargePopup.isShowing());
        assertEquals(2, player.mBinding.viewPager.getCurrentItem());
        assertFalse(player.mVideoView.isPlaying());
        // Exactly three content requests, one each for 101, 102 and 103; an extra request for any
        // episode would change the count.
        assertEquals(3, backend.received("video/get_video_content").size());
    }

    @Test
    public void withTooFewCoinsAPaidEpisodeOffersPricedTopUpsWhoseOrderGoesToPlay() throws Exception {
        // The last purchase error before the test, so a new error can be told apart from an old
        // one by reference.
        BillingDataSource billing = ((App) RuntimeEnvironment.getApplication()).billingDataSource;
        BillingResult cancelledBefore = billing.purchaseError.getValue();
        cacheUserAndEpisodes();
        VideoPlayerFragment player = openSeries(1, 103);
        CheckInTest.await(() -> player.rechargePopup != null && player.rechargePopup.isShowing());
        RecyclerView products = player.rechargePopup.getBinding().rvProducts;
        // Polls for the first product row, since the popup's list fills after the popup shows.
        View product = CheckInTest.awaitValue(() -> products.findViewHolderForAdapterPosition(0) == null ? null : products.findViewHolderForAdapterPosition(0).itemView);
        // priced by Google Play, as the top-up page's products are, also when Play answers after the row shows
        TextView price = product.findViewById(R.id.tvTopupPrice);
        CheckInTest.await(() -> "USD 9.99".contentEquals(price.getText()));
        assertEquals("USD 9.99", price.getText().toString());
        product.performClick();
        // Clicking a product creates an order on the backend; the first recorded order carries the
        // product as good_id and the episode as episodes_id.
        StandInBackend.Received order = CheckInTest.awaitValue(() -> backend.received("google_order_create").isEmpty() ? null : backend.received("google_order_create").get(0));
        assertEquals("novelenders_c700_v100", order.params.get("good_id"));
        assertEquals("103", order.params.get("episodes_id"));
        // the pay screen opens Play's sheet for the order, where the user backs out; until the order's
        // answer is in, the latest screen asked for is the player's permission request
        ShadowActivity.IntentForResult pay = CheckInTest.awaitValue(() -> {
            // peekNextStartedActivityForResult does not remove the entry, so the loop keeps seeing
            // the latest request; requests without a component are skipped.
            ShadowActivity.IntentForResult next = shadowOf(main.get()).peekNextStartedActivityForResult();
            return next != null && next.intent.getComponent() != null ? next : null;
        });
        assertEquals(MidPayActivity.class.getName(), pay.intent.getComponent().getClassName());
        // Robolectric does not start the requested activity itself, so the pay screen is built
        // from the recorded intent.
        ActivityController<MidPayActivity> mid = Robolectric.buildActivity(MidPayActivity.class, pay.intent).setup();
        // A reference compare with the earlier value, so only an error set after this purchase
        // counts.
        BillingResult cancelled = CheckInTest.awaitValue(() -> billing.purchaseError.getValue() != cancelledBefore ? billing.purchaseError.getValue() : null);
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, cancelled.getResponseCode());
        // After the user cancels, the pay screen finishes itself.
        CheckInTest.await(mid.get()::isFinishing);
        assertTrue(mid.get().isFinishing());
        // Destroyed here because tearDown only destroys `main`.
        mid.pause().destroy();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSeriesTitleAndEpisodeStandOutOverThePlayingVideo() throws Exception {
        cacheUserAndEpisodes();
        VideoPlayerFragment player = openSeries(1, 0);
        CheckInTest.await(() -> player.mVideoView.isPlaying());
        // the screen as it is seen: drawn, the video under the episode's page, over the window's white
        ViewGroup screen = (ViewGroup) main.get().getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The decor view is drawn alone first; areas it leaves transparent are then laid over
        // white, as the window shows them.
        screen.draw(new Canvas(shot));
        Bitmap seen = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas window = new Canvas(seen);
        window.drawColor(Color.WHITE);
        window.drawBitmap(shot, 0, 0, null);
        View page = (View) player.mVideoView.getParent();
        for (int id : new int[]{R.id.tvTitle, R.id.tvEpisode}) {
            TextView text = page.findViewById(id);
            assertFalse(text.getText().toString().isEmpty());
            Rect area = new Rect();
            text.getDrawingRect(area);
            // The text's rectangle is moved from its own coordinates into the decor view's, which
            // are the bitmap's coordinates.
            screen.offsetDescendantRectToMyCoords(text, area);
            // the text's colour and another one behind it
            Set<Integer> colours = new HashSet<>();
            for (int x = area.left; x < area.right; x++) {
                for (int y = area.top; y < area.bottom; y++) {
                    colours.add(seen.getPixel(x, y));
                }
            }
            // A single colour means the text cannot be seen against what is behind it; white text
            // over a transparent page composited on white, for example, yields one colour and
            // fails.
            assertTrue(colours.size() > 1);
        }
    }

    /** 20 free coins: check in (5), then claim the shelf (10) and check-in (5) tasks; a paid episode costs 15. */
    private static void earnTwentyFreeCoins() throws InterruptedException {
        // Check-in gives 5 coins, the shelf add fulfils the 10-coin task and the two
        // receiveWelfare calls claim it and the 5-coin check-in task: 5 + 10 + 5 = 20.
        call(ApiServices.getInstance().checkin());
        call(ApiServices.getInstance().addBookShelf(2));
        call(ApiServices.getInstance().receiveWelfare(1, 1));
        call(ApiServices.getInstance().receiveWelfare(2, 2));
    }

    /** A finger's tap on the middle of what reads the text in the popup. */
    private static void tap(PopupWindow popup, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; the
        // search starts at the popup's root view, and if nothing matches, get(0) throws.
        popup.getContentView().getRootView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        CheckInTest.fingerTap(found.get(0));
    }

    @Test
    public void withEnoughFreeCoinsAPaidEpisodeIsBoughtInItsPopupAndPlayed() throws Exception {
        earnTwentyFreeCoins();
        cacheUserAndEpisodes();
        VideoPlayerFragment player = openSeries(1, 103);
        // With 20 coins the episode's own purchase popup shows instead of the top-up offer.
        CheckInTest.await(() -> player.getPurchasePopup() != null && player.getPurchasePopup().isShowing());
        assertTrue(player.rechargePopup == null && player.getPurchasePopup().isShowing());
        tap(player.getPurchasePopup(), "Unlock for 15 coins");
        // Page 2 is episode 103, so playing there means the purchase unlocked it.
        CheckInTest.await(() -> player.mBinding.viewPager.getCurrentItem() == 2 && player.mVideoView.isPlaying());
        assertTrue(player.mVideoView.isPlaying());
        User after = (User) call(ApiServices.getInstance().getUserInfo());
        // 20 coins less the 15-coin price leaves 5, counted across balance and voucher together.
        assertEquals(5, after.getBalance() + after.getVoucher());
    }

    @Test
    public void withAutoUnlockOnAPaidEpisodeIsBoughtAndPlayedWithoutAsking() throws Exception {
        earnTwentyFreeCoins();
        // Auto-unlock is switched on before the user is cached and the player is opened.
        call(ApiServices.getInstance().autoBuyVideoSwitch(1));
        cacheUserAndEpisodes();
        VideoPlayerFragment player = openSeries(1, 103);
        CheckInTest.await(() -> player.mBinding.viewPager.getCurrentItem() == 2 && player.mVideoView.isPlaying());
        assertTrue(player.mVideoView.isPlaying());
        // Neither popup was ever created, so the episode was bought without asking.
        assertTrue(player.rechargePopup == null && player.getPurchasePopup() == null);
        User after = (User) call(ApiServices.getInstance().getUserInfo());
        assertEquals(5, after.getBalance() + after.getVoucher());
    }
}
