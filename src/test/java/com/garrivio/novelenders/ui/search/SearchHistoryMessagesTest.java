package com.garrivio.novelenders.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import com.garrivio.novelenders.pojo.ReadingHistoryBean;
import com.garrivio.novelenders.pojo.SearchBookBean;
import com.garrivio.novelenders.ui.history.ReadingHistoryViewModel;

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
import app.databinding.ListBinding2;
import app.notification.StringUtils;
import backend.StandInBackend;

/** Search, reading history and messages through their view models, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryMessagesTest {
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
        backend.close();
        ApiServices.clearSparseArray();
    }

    private static int firstFound(SearchViewModel vm, String word) throws InterruptedException {
        vm.searchResult.setValue(null);
        vm.pageIndex = 1;
        vm.keyword.setValue(word);
        vm.search();
        CheckInTest.await(() -> vm.searchResult.getValue() != null);
        return ((SearchBookBean) vm.searchResult.getValue().data.get(0)).getId();
    }

    @Test
    public void searchFindsByTitleOrTagKeepsEachWordOnceAndSendsNoEmptyQuery() throws Exception {
        SearchViewModel vm = new SearchViewModel();
        vm.saveSearchHistory(new ArrayList<>());
        assertEquals(3, firstFound(vm, "Alpha"));
        assertEquals(2, firstFound(vm, "mecha"));
        assertEquals(2, firstFound(vm, "mecha"));
        List<String> history = vm.getSearchHistory();
        Collections.sort(history);
        assertEquals(List.of("Alpha", "mecha"), history);

        vm.keyword.setValue("");
        vm.search();
        CheckInTest.settle();
        assertEquals(3, backend.received("search").size());
    }

    private static List<? extends ReadingHistoryBean> history(ReadingHistoryViewModel vm) throws InterruptedException {
        CheckInTest.await(() -> vm.historyList.getValue() != null);
        return vm.historyList.getValue().data;
    }

    @Test
    public void deletingOneHistoryEntryRemovesJustItAndDeleteAllEmptiesTheList() throws Exception {
        for (int book : new int[]{1, 2}) {
            Object[] done = new Object[1];
            ApiServices.getInstance().getChapterContent(book, book * 100 + 1).subscribe(c -> done[0] = c, e -> done[0] = e);
            CheckInTest.await(() -> done[0] != null);
        }
        ReadingHistoryViewModel vm = new ReadingHistoryViewModel();
        vm.loadHistory();
        assertEquals(2, history(vm).size());

        vm.historyList.setValue(null);
        vm.deleteBook("1", 0);
        List<? extends ReadingHistoryBean> left = history(vm);
        assertEquals(1, left.size());
        assertEquals(2, left.get(0).getBookId());

        vm.historyList.setValue(null);
        vm.deleteBook("", 0);
        assertEquals(0, history(vm).size());
    }

    private LibraryFragment openShelf() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return (LibraryFragment) CheckInTest.page(main.get(), "f0");
    }

    private Fragment shown() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentHost)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theEmptySearchPageOffersTheRecommendedBooksAndATapSearchesOne() throws Exception {
        openShelf().mBinding.arrowImage.performClick();
        SearchFragment search = CheckInTest.awaitValue(() -> shown() instanceof SearchFragment ? (SearchFragment) shown() : null);
        List<?> recommended = (List<?>) CheckInTest.call(ApiServices.getInstance().getModuleRecommend(5, null));
        ViewGroup chips = search.getView().findViewById(R.id.chipRecommend);
        CheckInTest.await(() -> chips.getChildCount() == recommended.size());
        String name = ((DiscoverBean) recommended.get(0)).getBookName();
        assertEquals(name, ((TextView) chips.getChildAt(0)).getText().toString());
        chips.getChildAt(0).performClick();
        CheckInTest.await(() -> search.vm.searchResult.getValue() != null);
        assertEquals(name, backend.received("search").get(0).params.get("keywords"));
        assertEquals(name, ((SearchBookBean) search.vm.searchResult.getValue().data.get(0)).getBookName());
    }

    @Test
    public void theMessageCentreListsTheMessagesAndOneOpensTheBookItNamesAndIsMarkedRead() throws Exception {
        User.saveDiskCache((User) CheckInTest.call(ApiServices.getInstance().getUserInfo()));
        openShelf().mBinding.moreImage.performClick();
        MessageFragment centre = CheckInTest.awaitValue(() -> shown() instanceof MessageFragment ? (MessageFragment) shown() : null);
        RecyclerView list = ((ListBinding2) centre.mBinding).recyclerView;
        // The user's four messages are listed; the one that names a book opens its page.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        CheckInTest.await(() -> rows.getData().size() == 4);
        assertEquals(4, rows.getData().size());
        int row = 0;
        while (!"detail".equals(((MessageBean) rows.getData().get(row)).getTarget())) {
            row++;
        }
        MessageBean book = (MessageBean) rows.getData().get(row);
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        BookInfoFragment page = CheckInTest.awaitValue(() -> shown() instanceof BookInfoFragment ? (BookInfoFragment) shown() : null);
        assertEquals(StringUtils.toInt(book.getInfo().get("book_id")), page.requireArguments().getInt("book_id"));
        CheckInTest.await(() -> !backend.received("read_message").isEmpty());
        assertEquals(String.valueOf(book.getId()), backend.received("read_message").get(0).params.get("id"));
    }
}
