package com.garrivio.novelenders.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.garrivio.novelenders.api.ApiException;
import com.garrivio.novelenders.api.ApiExceptionHandle;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.video.EpisodeContentBean;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.checkin.CheckInTest;
import app.checkin.ShelfViewModel;
import backend.StandInBackend;
import io.reactivex.rxjava3.core.Single;

/** Short videos: the paid-episode gate and the video shelf, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        backend.close();
        ApiServices.clearSparseArray();
    }

    private static Object call(Single<?> single) throws InterruptedException {
        Object[] out = new Object[1];
        single.subscribe(v -> out[0] = v, e -> out[0] = e);
        CheckInTest.await(() -> out[0] != null);
        return out[0];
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
}
