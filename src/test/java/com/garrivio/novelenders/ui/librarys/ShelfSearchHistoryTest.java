/*
 * Exercises ShelfViewModel, SearchViewModel, ReadingHistoryViewModel and MessageViewModel
 * directly, and MainActivity's library tab through taps, all against a StandInBackend started as a
 * guest. setUp records the official API host before the backend starts. tearDown takes down any
 * main activity a test built, clears the cached user, restores the host, clears ApiServices' cache
 * and closes the backend, so no test sees another's state. Waits go through
 * CheckInTest.awaitValue, with conditions mapped to null until they hold.
 */
package com.garrivio.novelenders.ui.librarys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.checkin.CheckInTest.awaitValue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;

import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.ApiStepFunction;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;
import com.garrivio.novelenders.ui.history.ReadingHistoryViewModel;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.search.SearchViewModel;
import com.garrivio.novelenders.ui.video.impl.VideoPlayerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.checkin.CheckInTest;
import app.checkin.ShelfViewModel;
import app.message.MessageViewModel;
import backend.StandInBackend;
import command.BannerClickEvent;
import state.LoadState;

/** The shelf, search, reading history and message view models against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ShelfSearchHistoryTest {
    private StandInBackend backend;
    /**
     * Read before the backend starts and written back in tearDown, so a host set during a test
     * does not carry into the next one.
     */
    private String officialHost;
    /**
     * Set only by tests that open the main screen; tearDown skips it while it is null.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        officialHost = ApiHosts.Official.getValue();
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().destroy();
        }
        User.userClearData();
        ApiHosts.Official.setValue(officialHost);
        ApiServices.clearSparseArray();
        backend.close();
    }

    @Test
    public void shelfLoadsAsOnePageAndTheModeFollows() throws Exception {
        ShelfViewModel vm = new ShelfViewModel();
        vm.loadBookShelf(false);
        // The first load is page 1 and sets loadMode to 1; loading favorites afterwards switches
        // mode to 2.
        assertEquals(LoadState.Complete, awaitValue(vm.bookShelfState::getValue));
        assertEquals(1, vm.bookShelfData.getValue().pageIndex);
        assertEquals(Integer.valueOf(1), vm.loadMode.getValue());
        vm.loadFavorites();
        assertNotNull(awaitValue(vm.favoritesData::getValue));
        assertEquals(Integer.valueOf(2), vm.mode.getValue());
    }

    @Test
    public void editModeDeletesExactlyTheChosenBooks() throws Exception {
        List<String> added = new ArrayList<>();
        for (int id = 1; id <= 3; id++) {
            // Three books are added through the API before the screen opens, so the shelf's first
            // load shows all three.
            ApiServices.getInstance().addBookShelf(id).subscribe(added::add, Throwable::printStackTrace);
        }
        awaitValue(() -> added.size() == 3 ? added : null);
        // The home tab's shelf: edit, tick the first and third book, delete, confirm; the shelf reloads from the server.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        LibraryFragment shelf = (LibraryFragment) CheckInTest.page(main.get(), "f0");
        List<? extends LibraryBean> books = awaitValue(() -> shelf.vm.bookShelfData.getValue() != null
                && shelf.vm.bookShelfData.getValue().data.size() == 3 ? shelf.vm.bookShelfData.getValue().data : null);
        shelf.mBinding.dateText.performClick();
        // Idling the main looper lets the switch to edit mode reach the list before any book is
        // ticked.
        shadowOf(Looper.getMainLooper()).idle();
        // The book at index 1 is left unticked, so it is the one expected to survive the delete.
        int kept = books.get(1).getBookId();
        // Item events tick the books at positions 0 and 2.
        shelf.vm.itemEventCommand.execute(new BannerClickEvent(books.get(0), 0));
        shelf.vm.itemEventCommand.execute(new BannerClickEvent(books.get(2), 2));
        // leftLayout starts the delete, and confirmDialog accepts the prompt that follows.
        shelf.mBinding.leftLayout.performClick();
        CheckInTest.confirmDialog();
        // Waits until the reload from the server has shrunk the list below three.
        List<? extends LibraryBean> left = awaitValue(() -> shelf.vm.bookShelfData.getValue().data.size() < 3 ? shelf.vm.bookShelfData.getValue().data : null);
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getBookId());
        // The delete also leaves edit mode.
        assertEquals(Boolean.FALSE, shelf.vm.selectMode.getValue());
    }

    @Test
    public void theVideoShelfListsTheUsersSeriesRemovesOneInEditModeAndOpensOne() throws Exception {
        CheckInTest.call(ApiServices.getInstance().addFanVideo("1"));
        CheckInTest.call(ApiServices.getInstance().addFanVideo("2"));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        LibraryFragment shelf = (LibraryFragment) CheckInTest.page(main.get(), "f0");
        // sizeText switches the shelf to its video tab.
        shelf.mBinding.sizeText.performClick();
        RecyclerView list = shelf.mBinding.tagList;
        // Rows above the user's series are header rows, so the user's series start at adapter
        // position header.
        int header = shelf.favoriteAdapter.getHeaderLayoutCount();
        // The tab shows the recommended series above the user's two.
        CheckInTest.await(() -> list.getChildCount() == header + 2);
        assertEquals(header + 2, list.getChildCount());

        // Edit, tick the newest (series 2), delete, confirm: the server drops it and the tab reloads.
        shelf.mBinding.dateText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first row after the headers is the newest series.
        list.findViewHolderForAdapterPosition(header).itemView.performClick();
        shelf.mBinding.leftLayout.performClick();
        CheckInTest.confirmDialog();
        List<? extends EpisodeFavBean> left = awaitValue(() -> shelf.vm.favoritesData.getValue().data.size() == 1
                ? shelf.vm.favoritesData.getValue().data : null);
        // The delete request names only the ticked series.
        assertEquals("2", backend.received("video/del_video_shelf").get(0).params.get("video_ids"));
        assertEquals(1, left.get(0).getId());

        // A tap on the one left opens it in the player.
        CheckInTest.await(() -> list.getChildCount() == header + 1);
        // After the reload, the row at position header is series 1, the only one left.
        list.findViewHolderForAdapterPosition(header).itemView.performClick();
        Fragment host = main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentHost);
        // The player opens inside fragmentHost's child navigation, so the test watches its primary
        // navigation fragment.
        VideoPlayerFragment player = awaitValue(() -> host.getChildFragmentManager().getPrimaryNavigationFragment()
                instanceof VideoPlayerFragment ? (VideoPlayerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment() : null);
        assertEquals(1, player.requireArguments().getInt("video_id"));
    }

    @Test
    public void theRewardAdEntryShowsWhileAdsAreLeftAndItsLoadingEndsWhenNoAdLoads() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        LibraryFragment shelf = (LibraryFragment) CheckInTest.page(main.get(), "f0");
        View entry = shelf.mBinding.coverImage;
        // The entry is visible while the guest still has reward ads left.
        CheckInTest.await(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        String loading = shelf.getString(R.string.loading_text);
        // The tap puts up a loading dialog tagged with the loading text.
        awaitValue(() -> shelf.getParentFragmentManager().findFragmentByTag(loading));
        // Neither ad network has an ad; the loading gives up on the fourth failure, 3 s apart.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(shelf.getParentFragmentManager().findFragmentByTag(loading));
        // The view model's adLoading flag is cleared along with the dialog.
        assertFalse(shelf.vm.adLoading);
    }

    @Test
    public void searchKeepsTheKeywordInHistory() throws Exception {
        SearchViewModel vm = new SearchViewModel();
        // History starts empty, so the contains check below can only pass because of this search.
        vm.saveSearchHistory(new ArrayList<>());
        vm.keyword.setValue("a");
        vm.search();
        AdapterDataEntity<?> result = awaitValue(vm.searchResult::getValue);
        // The first result is page 1, and the view model's pageIndex moves on to 2 for the next
        // page.
        assertEquals(1, result.pageIndex);
        assertEquals(2, vm.pageIndex);
        assertTrue(vm.getSearchHistory().contains("a"));
    }

    @Test
    public void historyAndMessagesStartAtPageOne() throws Exception {
        ReadingHistoryViewModel history = new ReadingHistoryViewModel();
        history.loadHistory();
        assertEquals(1, awaitValue(history.historyList::getValue).pageIndex);
        // The message centre is a signed-in user's (it keeps the last message time under the cached user's id).
        ApiServices.getInstance().guestLogin().flatMap(t -> (Single<User>) ApiStepFunction.SAVE_TOKEN_USER_INFO.apply(t))
                .subscribe(User::saveDiskCache, Throwable::printStackTrace);
        awaitValue(User::getDiskCache);
        MessageViewModel messages = new MessageViewModel();
        messages.loadMessages();
        // The state is polled until it leaves Loading; End means no further page, and pageIndex
        // has already advanced to 2.
        assertEquals(LoadState.End, awaitValue(() -> messages.getListState().getValue() == LoadState.Loading
                ? null : messages.getListState().getValue()));
        assertEquals(2, messages.getPageIndex());
    }
}
