package com.garrivio.novelenders.ui.read;

import static app.checkin.CheckInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.widget.read.PageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.checkin.CheckInTest;
import app.dao.DatabaseHolder;
import backend.StandInBackend;
import ralleDex.ReadBindingAdapters;

/** The reader's chapter purchases and reading record, through the view model against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest {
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

    /** A reader on book 1 with its chapter list loaded, as the reading screen sets it up. */
    private ReadChapterViewModel reader() throws InterruptedException {
        ReadChapterViewModel vm = new ReadChapterViewModel();
        vm.bookId = 1;
        ReadBindingAdapters.initPageLoader(new PageView(RuntimeEnvironment.getApplication()), vm);
        vm.loadChapterIndex();
        await(() -> vm.chapterListLive.getValue() != null);
        return vm;
    }

    /** 20 free coins: check in (5), then claim the shelf (10) and check-in (5) tasks. */
    private void earnTwentyCoins() throws InterruptedException {
        ApiServices s = ApiServices.getInstance();
        done(s.checkin());
        done(s.addBookShelf(2));
        done(s.receiveWelfare(1, 1));
        done(s.receiveWelfare(2, 2));
    }

    private static void done(io.reactivex.rxjava3.core.Single<?> request) throws InterruptedException {
        boolean[] over = {false};
        request.subscribe(r -> over[0] = true, e -> over[0] = true);
        await(() -> over[0]);
    }

    private static ChapterContenBean chapter(int bookId, int chapterId) {
        ChapterContenBean chapter = new ChapterContenBean();
        chapter.setBookId(bookId);
        chapter.setChapteId(chapterId);
        return chapter;
    }

    @Test
    public void buyingAChapterNeedsEnoughCoins() throws Exception {
        earnTwentyCoins();
        ReadChapterViewModel vm = reader();
        vm.readState.currentChapter = chapter(1, 105);
        vm.unlockChapter2(false);
        await(() -> vm.notEnoughEvent.getValue() != null);
        assertEquals(Integer.valueOf(1), vm.notEnoughEvent.getValue());
        assertEquals(0, vm.readState.book.getBookChapterList().get(4).getIsBuy());

        vm.readState.currentChapter = chapter(1, 104);
        vm.unlockChapter2(false);
        await(() -> vm.readState.book.getBookChapterList().get(3).getIsBuy() == 1);
        assertEquals(1, vm.readState.book.getBookChapterList().get(3).getIsBuy());
        await(() -> User.getDiskCache() != null && User.getDiskCache().getVoucher() == 0);
        assertEquals(0, User.getDiskCache().getVoucher() + User.getDiskCache().getBalance());
    }

    @Test
    public void autoBuyBuysTheLockedChapterWithoutTheDialog() throws Exception {
        earnTwentyCoins();
        done(ApiServices.getInstance().autoBuySwitch(1));
        ReadChapterViewModel vm = new ReadChapterViewModel();
        vm.bookId = 1;
        vm.targetChapterId = 104;
        ReadBindingAdapters.initPageLoader(new PageView(RuntimeEnvironment.getApplication()), vm);
        vm.loadChapterIndex();
        await(() -> vm.chapterBoughtEvent.getValue() != null);
        assertEquals(Integer.valueOf(3), vm.chapterBoughtEvent.getValue());
        ChapterContenBean shown = vm.readState.chapterBeans[1];
        assertEquals(104, shown.getChapteId());
        assertTrue(!shown.isPreview());
        assertTrue(backend.received("get_recommend_recharge").isEmpty());
    }

    @Test
    public void theReadingRecordLandsInTheDatabase() throws Exception {
        ReadChapterViewModel vm = reader();
        vm.readState.currentChapter = chapter(1, 102);
        vm.readState.chapterIndex = 1;
        vm.reportChapterRead();
        assertNotNull(DatabaseHolder.Holder.INSTANCE.database.readRecordDao().findByBookAndChapter(1, 102));
        assertEquals(1, DatabaseHolder.Holder.INSTANCE.database.readRecordDao().findLatestByBookId(1).position);
    }
}
