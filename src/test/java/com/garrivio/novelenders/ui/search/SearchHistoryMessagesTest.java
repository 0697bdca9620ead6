package com.garrivio.novelenders.ui.search;

import static org.junit.Assert.assertEquals;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.MessageBean;
import com.garrivio.novelenders.pojo.ReadingHistoryBean;
import com.garrivio.novelenders.pojo.SearchBookBean;
import com.garrivio.novelenders.ui.history.ReadingHistoryViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.checkin.CheckInTest;
import app.message.MessageViewModel;
import backend.StandInBackend;

/** Search, reading history and messages through their view models, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryMessagesTest {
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

    @Test
    public void openingAMessageMarksItRead() throws Exception {
        MessageViewModel vm = new MessageViewModel();
        List<MessageBean> messages = new ArrayList<>();
        ApiServices.getInstance().getMessageList(1).subscribe(o -> messages.addAll(o), Throwable::printStackTrace);
        CheckInTest.await(() -> !messages.isEmpty());
        vm.markRead(messages.get(0));
        CheckInTest.await(() -> !backend.received("read_message").isEmpty());
        assertEquals(String.valueOf(messages.get(0).getId()), backend.received("read_message").get(0).params.get("id"));
    }
}
