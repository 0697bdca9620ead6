/*
 * Drives the app's search, reading-history and message-centre screens under Robolectric and checks
 * both what each screen shows and which requests the backend receives. setUp starts a guest
 * session through CheckInTest.startAsGuest and keeps the backend it returns. Tests that need the
 * main screen open it through openShelf, which stores the controller in main so that tearDown can
 * pause and destroy it. The helpers shown, openHistory, openedHistory and deleteNewest move
 * between pages and wait on the pages' view models through CheckInTest's polling calls. tearDown
 * then clears the saved user, reopens the shared database, closes the backend and clears
 * ApiServices' sparse array, so the next test starts with no state left over.
 */
package com.garrivio.novelenders.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.message.MessageFragment;
import com.garrivio.novelenders.pojo.MessageBean;
import com.garrivio.novelenders.pojo.SearchBookBean;
import com.garrivio.novelenders.ui.history.ReadingHistoryFragment;
import com.garrivio.novelenders.ui.read.ReadActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.checkin.CheckInTest;
import app.dao.DatabaseHolder;
import app.databinding.FragmentProfileBinding;
import app.databinding.ReadHistoryBinding;
import app.mine.MineFragment;
import app.databinding.ListBinding2;
import app.notification.StringUtils;
import backend.StandInBackend;

/** Search, reading history and messages, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryMessagesTest {
    /**
     * The backend this test talks to; received(name) lists the requests it got for one endpoint,
     * and the tests count and inspect those.
     */
    private StandInBackend backend;
    /**
     * Null unless a test called openShelf, so tearDown only destroys a main screen that was
     * actually built.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // Each test starts as a fresh guest with its own backend, which tearDown closes.
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        // The search test works on a bare view model and never builds the main screen, so main can
        // still be null here.
        if (main != null) {
            main.pause().destroy();
        }
        // Clears the saved user so the next test does not start with this test's profile.
        User.userClearData();
        // The database holder outlives this test: the history page closed its database as it left.
        DatabaseHolder.Holder.INSTANCE.openDatabase();
        backend.close();
        // Called after the backend is closed so that nothing kept in ApiServices still refers to
        // it.
        ApiServices.clearSparseArray();
    }

    /**
     * Runs one search through the view model and returns the id of the first book found. get(0)
     * throws if the search finds nothing, which fails the test.
     */
    private static int firstFound(SearchViewModel vm, String word) throws InterruptedException {
        // Resetting to null makes the await below wait for this search's answer rather than return
        // at once on the previous one.
        vm.searchResult.setValue(null);
        // Each lookup asks for the first page, whatever page an earlier search reached.
        vm.pageIndex = 1;
        vm.keyword.setValue(word);
        vm.search();
        CheckInTest.await(() -> vm.searchResult.getValue() != null);
        return ((SearchBookBean) vm.searchResult.getValue().data.get(0)).getId();
    }

    @Test
    public void searchFindsByTitleOrTagKeepsEachWordOnceAndSendsNoEmptyQuery() throws Exception {
        // The view model is used on its own, with no search page built around it.
        SearchViewModel vm = new SearchViewModel();
        // Empties the saved history, so the history checked below holds only this test's words.
        vm.saveSearchHistory(new ArrayList<>());
        // Book 3 matches "Alpha" and book 2 matches "mecha". The second "mecha" search returns the
        // same book and must leave a single "mecha" entry in the history.
        assertEquals(3, firstFound(vm, "Alpha"));
        assertEquals(2, firstFound(vm, "mecha"));
        assertEquals(2, firstFound(vm, "mecha"));
        List<String> history = vm.getSearchHistory();
        // Sorted because the test checks which words are in the history, not their order.
        Collections.sort(history);
        assertEquals(List.of("Alpha", "mecha"), history);

        // The three searches above sent three requests. A search with an empty keyword must leave
        // that count at 3, and settle first lets any request it would send arrive.
        vm.keyword.setValue("");
        vm.search();
        CheckInTest.settle();
        assertEquals(3, backend.received("search").size());
    }

    /** The Me tab's "Reading history", once its list has loaded. */
    private ReadingHistoryFragment openHistory() throws InterruptedException {
        // Tab 2 of the main screen is the Me tab, and its fourth menu item opens the history page.
        MineFragment mine = (MineFragment) CheckInTest.tab(main.get(), 2);
        ((FragmentProfileBinding) mine.mBinding).menuItemFour.getRoot().performClick();
        return openedHistory();
    }

    /**
     * Waits until the history page is the shown page and then until its list has a value. It is
     * also used after a recreate, where the page comes back without a click.
     */
    private ReadingHistoryFragment openedHistory() throws InterruptedException {
        ReadingHistoryFragment history = CheckInTest.awaitValue(() -> shown() instanceof ReadingHistoryFragment ? (ReadingHistoryFragment) shown() : null);
        CheckInTest.awaitValue(() -> history.vm.historyList.getValue());
        return history;
    }

    /** A long press on the list's first (newest) row, confirmed. */
    private static void deleteNewest(ReadingHistoryFragment history) throws InterruptedException {
        // The size is read before the delete so that the await can check for exactly one row
        // fewer.
        RecyclerView rows = ((ReadHistoryBinding) history.mBinding).historyList;
        int before = history.vm.historyList.getValue().data.size();
        // The first row's view holder exists only after layout, so the test polls until position 0
        // has been bound.
        View newest = CheckInTest.awaitValue(() -> rows.findViewHolderForAdapterPosition(0) == null ? null : rows.findViewHolderForAdapterPosition(0).itemView);
        newest.performLongClick();
        CheckInTest.confirmDialog();
        CheckInTest.await(() -> history.vm.historyList.getValue().data.size() == before - 1);
    }

    /**
     * Builds the main screen and returns its shelf page, tagged "f0".
     */
    private LibraryFragment openShelf() {
        // Used by a finger: in touch mode an input whose focus is cleared does not take it back.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Touch mode is set before the activity is built, so the screen is created in touch mode.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return (LibraryFragment) CheckInTest.page(main.get(), "f0");
    }

    /**
     * The page on top is the primary navigation fragment of the nav host's child manager; it
     * returns null while no page is set.
     */
    private Fragment shown() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentHost)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theHistoryListsTheBooksReadAndDeletesOneOrAll() throws Exception {
        // three books read: a chapter of each fetched as the reader fetches it
        for (int book = 1; book <= 3; book++) {
            // Chapter ids are book * 100 + 2, so books 1, 2 and 3 fetch chapters 102, 202 and 302.
            // Book 3 is fetched last, so it is the newest entry.
            CheckInTest.call(ApiServices.getInstance().getChapterContent(book, book * 100 + 2));
        }
        openShelf();
        ReadingHistoryFragment history = openHistory();
        ReadHistoryBinding page = (ReadHistoryBinding) history.mBinding;
        assertEquals("Reading history", ((TextView) page.getRoot().findViewById(R.id.include_toolbar_title)).getText().toString());
        assertEquals(3, history.vm.historyList.getValue().data.size());

        // a row opens its book in the reader, and the page rebuilt (a rotation) does not open it again
        RecyclerView rows = page.historyList;
        CheckInTest.awaitValue(() -> rows.findViewHolderForAdapterPosition(0)).itemView.performClick();
        // getNextStartedActivity takes the intent off the queue, so the null check after the
        // rebuild sees only activities started after it.
        assertEquals(ReadActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // The rebuild restores the history page. It must not replay the earlier tap and start the
        // reader again.
        main.recreate();
        history = openedHistory();
        CheckInTest.settle();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        page = (ReadHistoryBinding) history.mBinding;

        // a long press deletes the book alone, on each visit of the page
        deleteNewest(history);
        page.toolbarBinding.backIcon.performClick();
        CheckInTest.await(() -> !(shown() instanceof ReadingHistoryFragment));
        history = openHistory();
        page = (ReadHistoryBinding) history.mBinding;
        deleteNewest(history);
        // The newest book goes first: book 3 on the first visit, then book 2, which leaves book 1
        // as the single row.
        assertEquals("3", backend.received("del_book_rack").get(0).params.get("book_ids"));
        assertEquals("2", backend.received("del_book_rack").get(1).params.get("book_ids"));
        assertEquals(1, history.vm.historyList.getValue().data.size());

        // the toolbar's action clears the rest
        assertEquals("Clear all", page.toolbarBinding.titleLabel.getText().toString());
        page.toolbarBinding.titleLabel.performClick();
        CheckInTest.confirmDialog();
        // The lambda needs an effectively final variable, and history is reassigned above.
        ReadingHistoryFragment last = history;
        CheckInTest.await(() -> last.vm.historyList.getValue().data.isEmpty());
        // Clearing the whole list sends del_book_rack with an empty book_ids instead of listing
        // the ids.
        assertEquals("", backend.received("del_book_rack").get(2).params.get("book_ids"));
        assertEquals(0, history.vm.historyList.getValue().data.size());
    }

    @Test
    public void theEmptySearchPageOffersTheRecommendedBooksAndATapSearchesOne() throws Exception {
        // The shelf's arrow image opens the search page.
        openShelf().mBinding.arrowImage.performClick();
        SearchFragment search = CheckInTest.awaitValue(() -> shown() instanceof SearchFragment ? (SearchFragment) shown() : null);
        // The same recommendation list the page loads is fetched here so that the chips can be
        // compared with it one for one.
        List<?> recommended = (List<?>) CheckInTest.call(ApiServices.getInstance().getModuleRecommend(5, null));
        ViewGroup chips = search.getView().findViewById(R.id.chipRecommend);
        // The chips are added after the list arrives, so the test waits for one chip per
        // recommended book.
        CheckInTest.await(() -> chips.getChildCount() == recommended.size());
        String name = ((DiscoverBean) recommended.get(0)).getBookName();
        assertEquals(name, ((TextView) chips.getChildAt(0)).getText().toString());
        // Tapping a chip searches its book name, so the first request's keywords and the first
        // result's name both equal that name.
        chips.getChildAt(0).performClick();
        CheckInTest.await(() -> search.vm.searchResult.getValue() != null);
        assertEquals(name, backend.received("search").get(0).params.get("keywords"));
        assertEquals(name, ((SearchBookBean) search.vm.searchResult.getValue().data.get(0)).getBookName());
        // a word typed, the magnifier beside it searches that word
        search.getBinding().searchInput.setText("mecha");
        search.getView().findViewById(R.id.ivSearch).performClick();
        // A second search request is expected, and its keywords are the typed word, not the chip's
        // name.
        CheckInTest.await(() -> backend.received("search").size() == 2);
        assertEquals(2, backend.received("search").size());
        assertEquals("mecha", backend.received("search").get(1).params.get("keywords"));
    }

    @Test
    public void theMessageCentreListsTheMessagesAndOneOpensTheBookItNamesAndIsMarkedRead() throws Exception {
        // Stores the backend's user profile as the current user before the main screen opens.
        User.saveDiskCache((User) CheckInTest.call(ApiServices.getInstance().getUserInfo()));
        // The shelf's "more" image opens the message centre.
        openShelf().mBinding.moreImage.performClick();
        MessageFragment centre = CheckInTest.awaitValue(() -> shown() instanceof MessageFragment ? (MessageFragment) shown() : null);
        RecyclerView list = ((ListBinding2) centre.mBinding).recyclerView;
        // The user's four messages are listed; the one that names a book opens its page.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        CheckInTest.await(() -> rows.getData().size() == 4);
        assertEquals(4, rows.getData().size());
        // Finds the first message whose target is "detail". If there is none, get throws past the
        // end and the test fails.
        int row = 0;
        while (!"detail".equals(((MessageBean) rows.getData().get(row)).getTarget())) {
            row++;
        }
        MessageBean book = (MessageBean) rows.getData().get(row);
        // Scrolling and idling the main looper binds the row, so findViewHolderForAdapterPosition
        // does not return null for a row below the edge.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        BookInfoFragment page = CheckInTest.awaitValue(() -> shown() instanceof BookInfoFragment ? (BookInfoFragment) shown() : null);
        // The message's info map holds book_id as text. It is converted with StringUtils.toInt
        // before being compared with the int argument the book page received.
        assertEquals(StringUtils.toInt(book.getInfo().get("book_id")), page.requireArguments().getInt("book_id"));
        CheckInTest.await(() -> !backend.received("read_message").isEmpty());
        // Opening the message marks it read: read_message carries the message's id as a string.
        assertEquals(String.valueOf(book.getId()), backend.received("read_message").get(0).params.get("id"));
    }
}
