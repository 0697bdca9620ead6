package com.garrivio.novelenders.ui.read;

import static app.checkin.CheckInTest.call;
import static app.checkin.CheckInTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.reads.ReadEndActivity;
import com.garrivio.novelenders.widget.read.PageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.checkin.CheckInTest;
import app.dao.BookMarkDao;
import app.dao.Bookmark;
import app.dao.DatabaseHolder;
import app.notification.AppPreferences;
import app.reader.dialog.RecommendBottomSheet;
import app.reader.page.PageLoader;
import backend.StandInBackend;
import ralleDex.ReadBindingAdapters;

/**
 * The reader's chapter purchases and reading record, through the view model against the stand-in backend; text
 * size, bookmarks and the read-end page through the reading screen (its pages are measured with real text metrics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderJobsTest {
    private StandInBackend backend;
    /** The screens a test opens; they observe the app-wide billing source until they are destroyed. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        // Not stopped: the last stop enqueues WorkManager work, and this host's manifest has no WorkManager initializer.
        for (ActivityController<?> screen : opened) {
            screen.pause().destroy();
        }
        AppPreferences.getInstance().prefs.edit().remove("read_font_size").apply();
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
        call(s.checkin());
        call(s.addBookShelf(2));
        call(s.receiveWelfare(1, 1));
        call(s.receiveWelfare(2, 2));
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
        call(ApiServices.getInstance().autoBuySwitch(1));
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

    /** The reading screen opened on a chapter of book 1, once the chapter is laid out in pages. */
    private ReadActivity open(int chapterId) throws InterruptedException {
        return open(chapterId, false);
    }

    private ReadActivity open(int chapterId, boolean fromRecommendation) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("book_id", 1).putExtra("chapter_id", chapterId)
                .putExtra("is_recommend_source", fromRecommendation);
        ActivityController<ReadActivity> screen = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        opened.add(screen);
        ReadActivity read = screen.get();
        await(() -> read.vm.readState != null && read.vm.readState.pageStatus == PageLoader.STATUS_FINISH);
        return read;
    }

    @Test
    public void aLargerTextSizeLaysTheChapterOutOnMorePages() throws Exception {
        ReadActivity read = open(102);
        ReadActivity.ReadSettingsProxy settings = read.new ReadSettingsProxy(read);
        while (read.vm.fontSize.getValue() > 24) {
            settings.adjustFontSize(-2);
        }
        int small = read.vm.readState.pages.size();
        while (read.vm.fontSize.getValue() < 50) {
            settings.adjustFontSize(2);
        }
        assertTrue(read.vm.readState.pages.size() > small);
        assertTrue(read.vm.readState.pages.contains(read.vm.readState.currentPage));
    }

    @Test
    public void aBookmarkIsAddedListedAndRemovedAgain() throws Exception {
        ReadActivity read = open(102);
        BookMarkDao marks = DatabaseHolder.Holder.INSTANCE.database.bookmarkDao();
        read.getBinding().bottomMenu.ivBookmark.performClick();
        List<Bookmark> added = marks.findByBookId(1);
        assertEquals(1, added.size());
        assertEquals(102, added.get(0).chapterId);
        read.getBinding().backImage.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, read.getBinding().catalogList.getAdapter().getItemCount());
        read.getBinding().bottomMenu.ivBookmark.performClick();
        assertTrue(marks.findByBookId(1).isEmpty());
    }

    @Test
    public void theEndOfTheLastChapterLeadsToTheReadEndPageWithRecommendations() throws Exception {
        ReadActivity read = open(106);
        while (read.getBinding().pageView.next()) {
            ShadowLooper.idleMainLooper();
        }
        Intent end = shadowOf(read).getNextStartedActivity();
        assertEquals(ReadEndActivity.class.getName(), end.getComponent().getClassName());
        assertEquals(1, end.getIntExtra("book_id", 0));
        ActivityController<ReadEndActivity> screen = Robolectric.buildActivity(ReadEndActivity.class, end).setup();
        opened.add(screen);
        ReadEndActivity page = screen.get();
        await(() -> !page.endRecommendAdapter.getData().isEmpty());
        assertFalse(page.endRecommendAdapter.getData().isEmpty());
    }

    @Test
    public void leavingABookNotBoughtOffersRecommendationsUnlessItWasOpenedFromOne() throws Exception {
        for (boolean fromRecommendation : new boolean[]{false, true}) {
            ReadActivity read = open(102, fromRecommendation);
            await(() -> read.vm.bookInfo.getValue() != null && read.vm.discoverList != null);
            read.getBinding().bottomMenu.ivBack.performClick();
            ShadowLooper.idleMainLooper();
            boolean offered = ShadowDialog.getLatestDialog() instanceof RecommendBottomSheet && ShadowDialog.getLatestDialog().isShowing();
            assertEquals(!fromRecommendation, offered);
            assertEquals(fromRecommendation, read.isFinishing());
            ShadowDialog.reset();
        }
    }
}
