package com.garrivio.novelenders.ui.video;

import static app.checkin.CheckInTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.garrivio.novelenders.R;

import com.garrivio.novelenders.api.ApiException;
import com.garrivio.novelenders.api.ApiExceptionHandle;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.video.EpisodeContentBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.checkin.CheckInTest;
import app.checkin.ShelfViewModel;
import app.dao.DatabaseHolder;
import backend.StandInBackend;

/** Short videos: the paid-episode gate, the series player and the video shelf, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    private StandInBackend backend;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().destroy();
        }
        User.userClearData();
        DatabaseHolder.Holder.INSTANCE.database.getOpenHelper().getWritableDatabase().execSQL("delete from video_record");
        backend.close();
        ApiServices.clearSparseArray();
    }

    private static int errorCode(Object result) {
        return ((ApiExceptionHandle.ResponseThrowable) result).code;
    }

    @Test
    public void aPaidEpisodeIsNotPlayedUntilItIsBought() throws Exception {
        EpisodeContentBean free = (EpisodeContentBean) call(ApiServices.getInstance().getVideoContent(1, 101));
        assertFalse(free.getUrl().isEmpty());
        assertEquals(ApiException.EXCEPTION_NOT_BUY_VIDEO, errorCode(call(ApiServices.getInstance().getVideoContent(1, 103))));
        // A new guest has no coins: the purchase is refused and the episode stays locked.
        assertEquals(ApiException.EXCEPTION_NOT_ENOUGH, errorCode(call(ApiServices.getInstance().buyEpisodes("1", "103", 0))));
        assertEquals(ApiException.EXCEPTION_NOT_BUY_VIDEO, errorCode(call(ApiServices.getInstance().getVideoContent(1, 103))));
    }

    private List<? extends EpisodeFavBean> favorites() throws InterruptedException {
        ShelfViewModel vm = new ShelfViewModel();
        vm.loadFavorites();
        CheckInTest.await(() -> vm.favoritesData.getValue() != null);
        return vm.favoritesData.getValue().data;
    }

    @Test
    public void addingAndRemovingASeriesShowsInTheVideoShelf() throws Exception {
        call(ApiServices.getInstance().addFanVideo("2"));
        List<? extends EpisodeFavBean> shelf = favorites();
        assertEquals(1, shelf.size());
        assertEquals(2, shelf.get(0).getId());
        call(ApiServices.getInstance().delFanVideo("2"));
        assertEquals(0, favorites().size());
    }

    /** The series player, opened from the main screen as the video pages open it. */
    private VideoPlayerFragment openSeries(int videoId, int episodeId) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment host = main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentHost);
        Bundle args = new Bundle();
        args.putInt("video_id", videoId);
        args.putInt("episodes_id", episodeId);
        NavHostFragment.findNavController(host).navigate(R.id.fragment_video_player, args);
        ShadowLooper.idleMainLooper();
        return (VideoPlayerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The user as the app caches it at its start, and the host's media player knowing series 1's episodes. */
    private void cacheUserAndEpisodes() throws InterruptedException {
        for (int episode = 101; episode <= 105; episode++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "video/1/" + episode + ".mp4"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ApiServices.getInstance().getUserInfo().subscribe(User::saveDiskCache, Throwable::printStackTrace);
        CheckInTest.await(() -> User.getDiskCache() != null);
    }

    private static void play(VideoPlayerFragment player, int item) throws InterruptedException {
        CheckInTest.await(() -> player.mBinding.viewPager.getCurrentItem() == item && player.mVideoView.isPlaying());
        assertTrue(player.mVideoView.isPlaying());
        // The episode plays to its end (the host's media player reports completion after its second).
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
    }

    @Test
    public void theNextEpisodeStartsWhenOneEndsUntilAPaidOne() throws Exception {
        cacheUserAndEpisodes();
        VideoPlayerFragment player = openSeries(1, 0);
        play(player, 0);
        play(player, 1);
        // The third episode is paid and a new guest has no coins: it is not played, the top-up offer shows.
        CheckInTest.await(() -> player.rechargePopup != null && player.rechargePopup.isShowing());
        assertEquals(2, player.mBinding.viewPager.getCurrentItem());
        assertFalse(player.mVideoView.isPlaying());
        assertEquals(3, backend.received("video/get_video_content").size());
    }

    @Test
    public void withAutoUnlockOnAPaidEpisodeIsBoughtAndPlayedWithoutAsking() throws Exception {
        // 20 free coins: check in (5), then claim the shelf (10) and check-in (5) tasks; the episode costs 15.
        call(ApiServices.getInstance().checkin());
        call(ApiServices.getInstance().addBookShelf(2));
        call(ApiServices.getInstance().receiveWelfare(1, 1));
        call(ApiServices.getInstance().receiveWelfare(2, 2));
        call(ApiServices.getInstance().autoBuyVideoSwitch(1));
        cacheUserAndEpisodes();
        VideoPlayerFragment player = openSeries(1, 103);
        CheckInTest.await(() -> player.mBinding.viewPager.getCurrentItem() == 2 && player.mVideoView.isPlaying());
        assertTrue(player.mVideoView.isPlaying());
        assertTrue(player.rechargePopup == null && player.getPurchasePopup() == null);
        User after = (User) call(ApiServices.getInstance().getUserInfo());
        assertEquals(5, after.getBalance() + after.getVoucher());
    }
}
