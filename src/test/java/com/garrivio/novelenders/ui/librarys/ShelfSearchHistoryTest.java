package com.garrivio.novelenders.ui.librarys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.checkin.CheckInTest.awaitValue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garrivio.novelenders.R;

import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.ApiStepFunction;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.history.ReadingHistoryViewModel;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.search.SearchViewModel;
import com.garrivio.novelenders.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.core.Single;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import app.checkin.ShelfViewModel;
import app.message.MessageViewModel;
import backend.StandInBackend;
import command.BannerClickEvent;
import state.LoadState;

/** The shelf, search, reading history and message view models against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ShelfSearchHistoryTest {
    private StandInBackend backend;
    private String officialHost;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        backend = StandInBackend.start(0);
        officialHost = ApiHosts.Official.getValue();
        ApiHosts.Official.setValue(backend.baseUrl());
        ApiServices.clearSparseArray();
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
        assertEquals(LoadState.Complete, awaitValue(vm.bookShelfState::getValue));
        assertEquals(1, vm.bookShelfData.getValue().pageIndex);
        assertEquals(Integer.valueOf(1), vm.loadMode.getValue());
        vm.loadFavorites();
        assertNotNull(awaitValue(vm.favoritesData::getValue));
        assertEquals(Integer.valueOf(2), vm.mode.getValue());
    }

    @Test
    public void editModeDeletesExactlyTheChosenBooks() throws Exception {
        String[] login = new String[1];
        ApiServices.getInstance().guestLogin().subscribe(t -> login[0] = t, Throwable::printStackTrace);
        User.saveToken(JsonParser.parseString(awaitValue(() -> login[0])).getAsJsonObject().get("token").getAsString());
        List<String> added = new ArrayList<>();
        for (int id = 1; id <= 3; id++) {
            ApiServices.getInstance().addBookShelf(id).subscribe(added::add, Throwable::printStackTrace);
        }
        awaitValue(() -> added.size() == 3 ? added : null);
        // The home tab's shelf: edit, tick the first and third book, delete, confirm; the shelf reloads from the server.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment host = main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentHost);
        LibraryFragment shelf = (LibraryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().findFragmentByTag("f0");
        List<? extends LibraryBean> books = awaitValue(() -> shelf.vm.bookShelfData.getValue() != null
                && shelf.vm.bookShelfData.getValue().data.size() == 3 ? shelf.vm.bookShelfData.getValue().data : null);
        shelf.mBinding.dateText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int kept = books.get(1).getBookId();
        shelf.vm.itemEventCommand.execute(new BannerClickEvent(books.get(0), 0));
        shelf.vm.itemEventCommand.execute(new BannerClickEvent(books.get(2), 2));
        shelf.mBinding.leftLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<? extends LibraryBean> left = awaitValue(() -> shelf.vm.bookShelfData.getValue().data.size() < 3 ? shelf.vm.bookShelfData.getValue().data : null);
        assertEquals(1, left.size());
        assertEquals(kept, left.get(0).getBookId());
        assertEquals(Boolean.FALSE, shelf.vm.selectMode.getValue());
    }

    @Test
    public void searchKeepsTheKeywordInHistory() throws Exception {
        SearchViewModel vm = new SearchViewModel();
        vm.saveSearchHistory(new ArrayList<>());
        vm.keyword.setValue("a");
        vm.search();
        AdapterDataEntity<?> result = awaitValue(vm.searchResult::getValue);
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
        assertEquals(LoadState.End, awaitValue(() -> messages.getListState().getValue() == LoadState.Loading
                ? null : messages.getListState().getValue()));
        assertEquals(2, messages.getPageIndex());
    }
}
