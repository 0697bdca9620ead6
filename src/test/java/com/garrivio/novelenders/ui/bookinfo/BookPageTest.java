/*
 * Drives BookInfoViewModel, the shelf calls of ApiServices and the book page screens against a
 * StandInBackend started as a guest before each test. The helpers turn an Rx Single into a
 * blocking result through CheckInTest.awaitValue, load a book into a fresh view model, and read
 * the shelf back as a list of book ids. Together they let a test check what the server stored as
 * well as what the view model holds. tearDown clears ApiServices' cache before closing the
 * backend.
 */
package com.garrivio.novelenders.ui.bookinfo;

import static app.checkin.CheckInTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.FanRankBean;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.ui.index.IndexFragment;
import com.garrivio.novelenders.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.checkin.CheckInTest;
import app.databinding.SingleTextBinding;
import app.discover.DiscoverFragment2;
import app.discover.DiscoverTabTest;
import backend.StandInBackend;
import observers.BookInfoFanRankObserver;

/** The book page's view model and observers against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class BookPageTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        ApiServices.clearSparseArray();
        backend.close();
    }

    /**
     * The value lands in the AtomicReference, which awaitValue polls; an error is only printed and
     * leaves the reference null, so awaitValue sees no value.
     */
    private static <T> T await(io.reactivex.rxjava3.core.Single<T> single) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        single.subscribe(result::set, Throwable::printStackTrace);
        return awaitValue(result::get);
    }

    /**
     * bookId is set before loadBookInfo is called, and the helper returns only once bookInfo holds
     * a book.
     */
    private BookInfoViewModel openBook(int bookId) throws InterruptedException {
        BookInfoViewModel vm = new BookInfoViewModel();
        vm.bookId = bookId;
        vm.loadBookInfo();
        awaitValue(() -> vm.bookInfo.getValue());
        return vm;
    }

    /**
     * Reads the shelf from the server rather than from a view model, so it shows what add and
     * delete calls actually stored.
     */
    private List<Integer> shelf() throws InterruptedException {
        List<Integer> ids = new ArrayList<>();
        for (LibraryBean b : await(ApiServices.getInstance().getBookShelf())) {
            ids.add(b.getBookId());
        }
        return ids;
    }

    @Test
    public void loadsTheBookAskedFor() throws Exception {
        BookInfoViewModel vm = openBook(3);
        BookInfoBean book = vm.bookInfo.getValue();
        assertNotNull(book);
        assertEquals(3, book.getId());
        assertEquals("A Contract With the Alpha", book.getBookName());
        // A fresh guest has read nothing, so book 3 reports no read history.
        assertEquals(Boolean.TRUE, vm.hasNoReadHistory.getValue());
    }

    @Test
    public void missingBookShowsTheError() throws Exception {
        BookInfoViewModel vm = new BookInfoViewModel();
        vm.bookId = 999;
        vm.loadBookInfo();
        // A missing id ends in a "book not found" toast, and bookInfo is never filled.
        CheckInTest.awaitToast("book not found");
        assertNull(vm.bookInfo.getValue());
    }

    @Test
    public void addingTwicePutsTheBookOnTheShelfOnce() throws Exception {
        BookInfoViewModel vm = openBook(5);
        assertEquals(0, vm.bookInfo.getValue().getIsbookshelf().get());
        vm.addBookShelf();
        // awaitValue waits for a non-null value, so the condition maps "not yet on the shelf" to
        // null to keep it waiting.
        awaitValue(() -> vm.bookInfo.getValue().getIsbookshelf().get() == 1 ? true : null);
        vm.addBookShelf();
        assertEquals(1, backend.received("add_bookshelf").size() > 0 ? 1 : 0);
        // The second add still reaches the backend as a second request, yet the shelf below lists
        // book 5 only once.
        awaitValue(() -> backend.received("add_bookshelf").size() == 2 ? true : null);
        assertEquals(List.of(5), shelf());
        assertEquals(1, vm.bookInfo.getValue().getIsbookshelf().get());
    }

    @Test
    public void deletingRemovesExactlyTheChosenBooks() throws Exception {
        for (int id : new int[]{1, 2, 4}) {
            BookInfoViewModel vm = openBook(id);
            vm.addBookShelf();
            awaitValue(() -> vm.bookInfo.getValue().getIsbookshelf().get() == 1 ? true : null);
        }
        assertEquals(3, shelf().size());
        // deleteBooks takes a comma-separated id list: "1,4" removes books 1 and 4 from the shelf
        // of 1, 2 and 4, leaving 2.
        await(ApiServices.getInstance().deleteBooks("1,4"));
        assertEquals(List.of(2), shelf());
    }

    @Test
    public void theBookPageShowsItsTagsAndOpensItsChapterIndex() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        DiscoverFragment2 home = (DiscoverFragment2) DiscoverTabTest.discover(main.get(), 0);
        // Taps the home list's row for book 3's title, then waits for the book page to become the
        // current fragment.
        awaitValue(() -> DiscoverTabTest.row(home.mBinding.itemList, "A Contract With the Alpha")).performClick();
        BookInfoFragment book = awaitValue(() -> CheckInTest.current(main.get()) instanceof BookInfoFragment
                ? (BookInfoFragment) CheckInTest.current(main.get()) : null);
        LinearLayout tags = book.mBinding.llTags;
        // The tags row is expected to hold three views, and its second child's text is checked.
        awaitValue(() -> tags.getChildCount() == 3 ? true : null);
        assertEquals("contract marriage", ((SingleTextBinding) DataBindingUtil.getBinding(tags.getChildAt(1))).textView.getText().toString());

        book.mBinding.tvChapters.performClick();
        IndexFragment index = awaitValue(() -> CheckInTest.current(main.get()) instanceof IndexFragment
                ? (IndexFragment) CheckInTest.current(main.get()) : null);
        assertNotNull(awaitValue(() -> DiscoverTabTest.row(index.mBinding.listView, "Signed in Ink")));
        // Opening the chapter index asked the server for the chapters of book 3, the book tapped
        // above.
        assertEquals("3", backend.received("get_chapter").get(0).params.get("book_id"));
        main.pause().stop().destroy();
        // what leaving the main screen sends reaches this server, not the next test's
        CheckInTest.settle();
    }

    @Test
    public void topFansComeInTheServersOrder() throws Exception {
        BookInfoViewModel vm = new BookInfoViewModel();
        // The observer is fed straight from getFanRank for book 2, without opening the book page.
        ApiServices.getInstance().getFanRank(2).subscribe(new BookInfoFanRankObserver(vm));
        List<FanRankBean> fans = awaitValue(() -> vm.fanRankList.getValue());
        List<String> names = new ArrayList<>();
        for (FanRankBean fan : fans) {
            names.add(fan.getNickName());
        }
        assertEquals(List.of("Anouk", "Tobias", "Kenji", "Mira"), names);
        // Ranks rise down the list, matching the order in which the names arrive.
        assertTrue(fans.get(0).getRank() < fans.get(1).getRank());
    }
}
