/*
 * Drives the reading screen, its view model and the screens around it through the StandInBackend,
 * then checks both what the app shows and the requests the backend received. Each test starts as a
 * guest in setUp, which also gives the backend for the test. Screens go into the opened list so
 * tearDown can pause and destroy them. Coins come from check-in, shelf and reading tasks, and
 * chapter purchases and gifts spend them, so the balance after each step follows from the amounts
 * earned and spent. Most steps tap real views, then wait on a condition (await) or a value
 * (awaitValue) before asserting.
 */
package com.garrivio.novelenders.ui.read;

import static app.checkin.CheckInTest.call;
import static app.checkin.CheckInTest.await;
import static app.checkin.CheckInTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.NotificationBean;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.service.MyService;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.reads.ReadEndActivity;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.garrivio.novelenders.widget.read.PageEndCommentView;
import com.garrivio.novelenders.widget.read.PageView;
import com.garrivio.novelenders.widget.read.PurchaseView;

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
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.checkin.CheckInTest;
import app.checkin.ShelfViewModel;
import app.databinding.LibraryItemBinding2;
import app.databinding.ReadEndBinding;
import app.main.observers.MainViewModel;
import app.dao.BookMarkDao;
import app.dao.Bookmark;
import app.dao.DatabaseHolder;
import app.dao.ReadRecord;
import app.notification.AppPreferences;
import app.reader.dialog.CommentBottomSheet;
import app.reader.dialog.GiftBottomSheet;
import app.reader.dialog.RecommendBottomSheet;
import app.reader.page.PageLoader;
import backend.StandInBackend;
import events.SeekEvent;
import bindingadapters.ReadBindingAdapters;

/**
 * The reader against the stand-in backend, opened from the main screen's shelf as a user opens it: chapter purchases,
 * the chapter end's comment and gift, text size, reading time; the reading record through the view model; bookmarks
 * and the read-end page through the reading screen (its pages are measured with real text metrics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderJobsTest {
    /**
     * Started as a guest in setUp and closed in tearDown; the tests read its received(name) lists
     * to see which requests of that name arrived and with what params.
     */
    private StandInBackend backend;
    /** The screens a test opens; they observe the app-wide billing source until they are destroyed. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Each test gets a new backend and starts as a guest, so coins, shelf and reading time start
     * from nothing every time.
     */
    @Before
    public void setUp() throws Exception {
        // Everything the tests earn or spend comes after this guest start.
        backend = CheckInTest.startAsGuest();
    }

    /**
     * Screens are released before the backend closes, so none of them is left observing shared
     * sources after the test.
     */
    @After
    public void tearDown() {
        // Not stopped: the last stop enqueues WorkManager work, and this host's manifest has no WorkManager initializer.
        for (ActivityController<?> screen : opened) {
            // Each screen is paused and then destroyed; it is never stopped, for the reason given
            // above.
            screen.pause().destroy();
        }
        // The text size test changes the stored font size; removing it keeps later tests on the
        // default layout.
        AppPreferences.getInstance().prefs.edit().remove("read_font_size").apply();
        // Closed after the screens, so screens being destroyed do not reach a backend that is
        // already gone.
        backend.close();
        // Clears ApiServices' sparse array as well, so nothing the next test builds comes from
        // this one.
        ApiServices.clearSparseArray();
    }

    /** A reader on book 1 with its chapter list loaded, as the reading screen sets it up. */
    private ReadChapterViewModel reader() throws InterruptedException {
        // Built directly, with no screen, so the test can set reading state by hand.
        ReadChapterViewModel vm = new ReadChapterViewModel();
        // Book 1 is the book with chapters 101 to 106 in these tests.
        vm.bookId = 1;
        // A PageView on the application context gives the view model its page loader (readState),
        // as the screen's binding does.
        ReadBindingAdapters.initPageLoader(new PageView(RuntimeEnvironment.getApplication()), vm);
        // The chapter list loads in the background; the await below holds until chapterListLive is
        // set.
        vm.loadChapterIndex();
        // Callers set readState.currentChapter and call methods that need the chapter list to be
        // there.
        await(() -> vm.chapterListLive.getValue() != null);
        return vm;
    }

    /** 20 free coins: check in (5), then claim the shelf (10) and check-in (5) tasks. */
    private void earnTwentyCoins() throws InterruptedException {
        // Each call completes before the next, so every task has been met before its reward is
        // claimed.
        ApiServices s = ApiServices.getInstance();
        // The check-in itself gives 5 coins and meets the check-in task that is claimed further
        // down.
        call(s.checkin());
        // Putting book 2 on the shelf meets the shelf task claimed next.
        call(s.addBookShelf(2));
        // The shelf task's reward: 10 coins.
        call(s.receiveWelfare(1, 1));
        // The check-in task's reward: 5 coins, bringing the total to 5 + 10 + 5 = 20.
        call(s.receiveWelfare(2, 2));
    }

    /** 30 coins more from the read-time tasks: 30 minutes read in book 1's first chapter, and both reading rewards claimed. */
    private void earnThirtyCoinsByReading() throws InterruptedException {
        // Run after earnTwentyCoins, this brings the total to 50.
        ApiServices s = ApiServices.getInstance();
        // 1800 seconds is the 30 minutes; book 1, chapter 101.
        call(s.readTime(1, 101, 1800, 0));
        // Both claims use task 4 with two reward ids; they are claimed one after the other, only
        // after the reading time is in.
        call(s.receiveWelfare(4, 4));
        call(s.receiveWelfare(4, 5));
    }

    /**
     * Only book and chapter ids are set; it is enough for reportChapterRead, which the record test
     * checks in the database.
     */
    private static ChapterContenBean chapter(int bookId, int chapterId) {
        ChapterContenBean chapter = new ChapterContenBean();
        chapter.setBookId(bookId);
        chapter.setChapteId(chapterId);
        return chapter;
    }

    /** The main screen, started once a test has put its book on the shelf. */
    private ActivityController<MainActivity> main;

    /** The reader on book bookId, put on the shelf and opened as a tap on its row of the main screen's shelf opens it. */
    private ReadActivity readFromShelf(int bookId) throws InterruptedException {
        // The book must be on the server's shelf before the main screen starts, since the shelf
        // loads its rows when it opens.
        call(ApiServices.getInstance().addBookShelf(bookId));
        // Also stored in main, which shelf() and the reading time test use afterwards.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // shelf() needs main, so it can only run after the line above.
        LibraryFragment shelf = shelf();
        // The rows' list comes from the fragment's binding, cast to the shelf layout's binding
        // type.
        RecyclerView rows = ((LibraryItemBinding2) shelf.mBinding).listView;
        // The supplier gives null until a bound holder exists for the book's row, so the tap lands
        // on a row that is laid out.
        View row = awaitValue(() -> {
            List<?> books = shelf.libraryAdapter.getData();
            for (int i = 0; i < books.size(); i++) {
                // Adapter positions come after the header views: with one header, the book at data
                // index 0 sits at position 1.
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i + shelf.libraryAdapter.getHeaderLayoutCount());
                // The holder is checked too, because a book can be in the data before its row has
                // been bound.
                if (((LibraryBean) books.get(i)).getBookId() == bookId && holder != null) {
                    return holder.itemView;
                }
            }
            return null;
        });
        // A click on the row starts the reader through the main screen, as the user's tap does.
        row.performClick();
        // open(Intent) checks that the started screen is ReadActivity and waits until its first
        // chapter is laid out.
        return open(shadowOf(main.get()).getNextStartedActivity());
    }

    private LibraryFragment shelf() {
        // The shelf is found in the main screen under the tag "f0", via CheckInTest.page.
        return (LibraryFragment) CheckInTest.page(main.get(), "f0");
    }

    /** A tap on the page at a share of its width: the left third turns back, the middle opens the menu, the right third turns on. */
    private static void tap(View page, float share) {
        // Both events share the same down time, and the up comes 50 ms later, so the page sees a
        // short tap, not a drag.
        long t = SystemClock.uptimeMillis();
        // share 5/6 gives x at about 83% of the width, inside the right third, so the page turns
        // on; 0.5 is in the middle, so the menu opens.
        float x = page.getWidth() * share;
        // The y position is half the height, so only x decides which of the three zones is tapped.
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, page.getHeight() / 2f, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, page.getHeight() / 2f, 0));
        // Runs what the tap posted to the main looper before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the chapter at index from the menu's contents (the drawer's chapter list), once its page is laid out. */
    private void openFromContents(ReadActivity read, int index) throws InterruptedException {
        // The middle tap opens the menu, which holds the contents button.
        tap(read.getBinding().pageView, 0.5f);
        // Opens the drawer with the chapter list.
        read.findViewById(R.id.settingCatalog).performClick();
        // The drawer's list; its adapter position for a chapter is the index given.
        RecyclerView contents = read.getBinding().drawerList;
        // the row as laid out: the list takes no tap on a row whose position a pending change leaves unknown
        View row = awaitValue(() -> {
            RecyclerView.ViewHolder holder = contents.findViewHolderForAdapterPosition(index);
            // Null while the holder is missing, changes are pending, or its bound position differs
            // from index, so the clicked row is the chapter asked for.
            return holder == null || contents.hasPendingAdapterUpdates() || holder.getBindingAdapterPosition() != index ? null : holder.itemView;
        });
        // The adapter holds one item more than book 1's six chapters, 101 to 106.
        assertEquals(6, contents.getAdapter().getItemCount() - 1);
        // The tap asks for the chapter's content; whether it opens is checked from readState
        // below.
        row.performClick();
        // The same page loader object is read again on each check below.
        PageLoader state = read.vm.readState;
        // Chapter ids for book 1 are 101 + index: index 4 is chapter 105, index 3 is 104.
        BooleanSupplier opened = () -> state.currentChapter != null && state.currentChapter.getChapteId() == 101 + index
                && state.pageStatus == PageLoader.STATUS_FINISH;
        // Waits until the chapter is showing and laid out, so the caller can look at the purchase
        // view or content.
        await(opened);
        // Asserted again with what was showing, the status, the loaded chapter in chapterBeans[1]
        // and every chapter_id asked, so a chapter that failed to open shows why.
        assertTrue("chapter " + (101 + index) + " not open: showing " + (state.currentChapter == null ? null : state.currentChapter.getChapteId())
                + ", status " + state.pageStatus + ", loaded " + (state.chapterBeans[1] == null ? null : state.chapterBeans[1].getChapteId())
                + ", asked " + backend.received("get_content").stream().map(r -> r.params.get("chapter_id")).collect(Collectors.toList()),
                opened.getAsBoolean());
    }

    /**
     * Reads the user from the server, so coin totals are the server's count, not the app's.
     */
    private static User serverUser() throws InterruptedException {
        return (User) call(ApiServices.getInstance().getUserInfo());
    }

    /**
     * Coins go 20, then 20 - 20 = 0 after chapter 4, then 0 + 30 - 25 = 5 after chapter 5.
     */
    @Test
    public void aPaidChapterIsBoughtWithEnoughCoinsAndOtherwiseOffersTheTopUp() throws Exception {
        // 20 coins: fewer than chapter 5's price, but just enough for chapter 4.
        earnTwentyCoins();
        // Opened from the shelf, the reader starts on chapter 101.
        ReadActivity read = readFromShelf(1);
        // chapter 5 costs 25: too few, so its purchase page offers the top-up
        openFromContents(read, 4);
        // The purchase view shows only on a chapter not yet bought; the wait gives it once it
        // exists.
        PurchaseView purchase = awaitValue(() -> read.getBinding().pageView.purchaseView);
        // With 20 coins for a price of 25, this tap starts the top-up screen.
        purchase.binding.discountView.performClick();
        Intent topUp = awaitValue(() -> shadowOf(read).getNextStartedActivity());
        assertEquals(TopupActivity.class.getName(), topUp.getComponent().getClassName());
        // No chapter was bought on the way.
        assertTrue(backend.received("buy_chapter").isEmpty());
        // a product it offers shows Google Play's price, and starts that product's order
        RecyclerView products = purchase.binding.productRecycler;
        // The offered products load in the background; the first row is used once it is bound.
        View product = awaitValue(() -> products.findViewHolderForAdapterPosition(0) == null ? null : products.findViewHolderForAdapterPosition(0).itemView);
        TextView price = product.findViewById(R.id.tvPrice);
        // The price text is set after the store's price comes in, so it is awaited before it is
        // asserted.
        await(() -> "USD 9.99".contentEquals(price.getText()));
        assertEquals("USD 9.99", price.getText().toString());
        // A product tap starts an order on the server.
        product.performClick();
        await(() -> !backend.received("google_order_create").isEmpty());
        // One tap makes one order, not one per observer.
        assertEquals(1, backend.received("google_order_create").size());

        // chapter 4 costs 20: the vouchers pay it, with the next chapters bought automatically (ticked as offered)
        openFromContents(read, 3);
        // Automatic buying of the next chapters is ticked from the start.
        assertTrue(purchase.binding.autoBuyCheckBox.isChecked());
        // 20 coins for a price of 20: the buy goes through.
        purchase.binding.buyLayout.performClick();
        // The preview stays until the bought content arrives.
        await(() -> !read.vm.readState.currentChapter.isPreview());
        assertEquals(104, read.vm.readState.currentChapter.getChapteId());
        // The text is the full chapter now, not the preview.
        assertTrue(read.vm.readState.currentChapter.getContent().contains("chapter 4 of"));
        // Vouchers and balance are counted together: 20 - 20 = 0.
        assertEquals(0, serverUser().getVoucher() + serverUser().getBalance());

        // 30 coins more from the read-time tasks: turning on into chapter 5 buys it without its purchase page
        earnThirtyCoinsByReading();
        // Tapped on until the reader leaves chapter 104; automatic buying then takes chapter 105
        // without a purchase page.
        while (read.vm.readState.currentChapter != null && read.vm.readState.currentChapter.getChapteId() == 104) {
            tap(read.getBinding().pageView, 5 / 6f);
        }
        // Waits for the next chapter to be bought and laid out.
        await(() -> read.vm.readState.currentChapter != null && read.vm.readState.pageStatus == PageLoader.STATUS_FINISH);
        assertEquals(105, read.vm.readState.currentChapter.getChapteId());
        assertFalse(read.vm.readState.currentChapter.isPreview());
        // 30 earned minus chapter 5's 25 leaves 5.
        assertEquals(5, serverUser().getVoucher() + serverUser().getBalance());
    }

    /**
     * 50 coins earned first, the same as the Coffee gift's price, so the gift leaves 0.
     */
    @Test
    public void theChapterEndTakesACommentAndTheGiftTapped() throws Exception {
        // 20 coins from check-in and tasks.
        earnTwentyCoins();
        // 30 more from reading; 50 in all.
        earnThirtyCoinsByReading();
        // Starts on chapter 101, the first chapter, which is free.
        ReadActivity read = readFromShelf(1);
        PageView page = read.getBinding().pageView;
        // The page after a chapter's last text page is in mode "comment"; tapping on reaches it.
        while (!"comment".equals(read.vm.readState.currentPage.mode)) {
            tap(page, 5 / 6f);
        }
        // The strip is a child of the page view; the search goes from the last child back to the
        // first.
        PageEndCommentView strip = awaitValue(() -> {
            for (int i = page.getChildCount() - 1; i >= 0; i--) {
                if (page.getChildAt(i) instanceof PageEndCommentView) {
                    return (PageEndCommentView) page.getChildAt(i);
                }
            }
            return null;
        });

        // Opens the comment sheet.
        strip.findViewById(R.id.tvdComment).performClick();
        // The latest dialog is taken only once it is the comment sheet.
        CommentBottomSheet comments = (CommentBottomSheet) awaitValue(() -> ShadowDialog.getLatestDialog() instanceof CommentBottomSheet ? ShadowDialog.getLatestDialog() : null);
        // Sending with no text posts nothing and shows the empty comment toast.
        comments.binding.sendText.performClick();
        CheckInTest.awaitToast(read.getString(R.string.read_commit_empty_alert));
        comments.binding.inputEdit.setText("The harbour fog scene was lovely");
        // This send carries the text, so it posts a comment.
        comments.binding.sendText.performClick();
        StandInBackend.Received comment = awaitValue(() -> backend.received("feedback_add").isEmpty() ? null : backend.received("feedback_add").get(0));
        // Only one comment was sent: the empty send before posted nothing.
        assertEquals(1, backend.received("feedback_add").size());
        assertEquals("The harbour fog scene was lovely", comment.params.get("content"));
        // The comment belongs to chapter 101, the chapter the strip ends.
        assertEquals("101", comment.params.get("chapter_id"));

        // Opens the gift sheet.
        strip.findViewById(R.id.tvdGift).performClick();
        // Runs what the gift tap posted for the next 300 ms on the main looper, before the sheet
        // is looked for.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        GiftBottomSheet gifts = (GiftBottomSheet) awaitValue(() -> ShadowDialog.getLatestDialog() instanceof GiftBottomSheet ? ShadowDialog.getLatestDialog() : null);
        RecyclerView rows = gifts.binding.rvChapters;
        // the second gift (Coffee, 50), not the first one offered (Rose)
        View coffee = awaitValue(() -> rows.findViewHolderForAdapterPosition(1) == null ? null : rows.findViewHolderForAdapterPosition(1).itemView);
        coffee.performClick();
        // The first reward request, taken once it arrives.
        StandInBackend.Received gift = awaitValue(() -> backend.received("reward").isEmpty() ? null : backend.received("reward").get(0));
        assertEquals("1", gift.params.get("book_id"));
        // Gift id 2 is Coffee, the one tapped.
        assertEquals("2", gift.params.get("giftid"));
        // The gift's 50 coins take the 50 earned: 50 - 50 = 0.
        assertEquals(0, serverUser().getVoucher() + serverUser().getBalance());
    }

    /**
     * A push with target read but no book id.
     */
    @Test
    public void aPushToReadWithNoBookSaysSoAndClosesTheReader() throws Exception {
        // The intent has no book id extra, only target "read".
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("target", "read");
        // The push intent starts the main screen, which starts the reader from it.
        main = Robolectric.buildActivity(MainActivity.class, push).setup();
        opened.add(main);
        // The reader the main screen started, still without a book id.
        Intent reader = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ReadActivity.class.getName(), reader.getComponent().getClassName());
        // The reader is built from that intent and set up, as the system would start it.
        ActivityController<ReadActivity> screen = Robolectric.buildActivity(ReadActivity.class, reader).setup();
        opened.add(screen);
        // With no book id the reader shows this toast.
        CheckInTest.awaitToast("Wrong Book Id");
        // It then finishes itself.
        assertTrue(screen.get().isFinishing());
    }

    /**
     * A late answer for the open chapter must not replace the chapter chosen after it.
     */
    @Test
    public void aChapterPickedWhileTheOpenOneLoadsAgainIsTheOneShown() throws Exception {
        // Opened on chapter 101 and laid out.
        ReadActivity read = open(101);
        // Content requests so far, so the wait below sees the new one.
        int asked = backend.received("get_content").size();
        // the user's info, refreshed as at the screen's start, loads the open chapter again
        read.vm.refreshUserInfo();
        // Waits only until the request arrives, not for its answer to be handled.
        await(() -> backend.received("get_content").size() > asked);
        // that answer comes in while the screen is busy, and chapter 3 is tapped in the contents before the screen takes it
        Thread.sleep(1000);
        // Index 2 is chapter 103.
        read.vm.readState.nextChapter(2);
        // Chapter 103 must still show after the answer for 101 is handled.
        await(() -> read.vm.readState.pageStatus == PageLoader.STATUS_FINISH && read.vm.readState.currentChapter.getChapteId() == 103);
        assertEquals(103, read.vm.readState.currentChapter.getChapteId());
    }

    /**
     * The record goes through the view model, with no screen.
     */
    @Test
    public void theReadingRecordLandsInTheDatabase() throws Exception {
        // Book 1 with its chapter list loaded.
        ReadChapterViewModel vm = reader();
        // Chapter 102 at index 1: the second chapter.
        vm.readState.currentChapter = chapter(1, 102);
        // The index is the position stored in the record.
        vm.readState.chapterIndex = 1;
        // Writes the record for the current chapter.
        vm.reportChapterRead();
        // The record is stored for book 1, chapter 102.
        assertNotNull(DatabaseHolder.Holder.INSTANCE.database.readRecordDao().findByBookAndChapter(1, 102));
        // The latest record stores the chapter index as position: 1.
        assertEquals(1, DatabaseHolder.Holder.INSTANCE.database.readRecordDao().findLatestByBookId(1).position);
    }

    /** Book 1's index read two chapters a page: the reading record and the seek bar open chapters past the first page. */
    @Test
    public void aChapterPastTheFirstIndexPageOpensFromTheReadingRecordAndTheSeekBar() throws Exception {
        // The database holder outlives the tests: an earlier test's screens closed its database as they left.
        DatabaseHolder.Holder.INSTANCE.openDatabase();
        // Chapter 103 at position 2: the third chapter, on the index's second page when a page
        // holds two chapters.
        ReadRecord record = new ReadRecord();
        record.bookId = 1;
        record.chapteId = 103;
        record.position = 2;
        DatabaseHolder.Holder.INSTANCE.database.readRecordDao().insertRecord(record);
        // Set up as reader() does, but with pageSize set before loading the index.
        ReadChapterViewModel vm = new ReadChapterViewModel();
        vm.bookId = 1;
        // Two chapters per index page: chapters 103 and 104 are on the second page.
        vm.pageSize = 2;
        ReadBindingAdapters.initPageLoader(new PageView(RuntimeEnvironment.getApplication()), vm);
        // Loading the index opens the chapter of the reading record.
        vm.loadChapterIndex();
        // The request for chapter 103 shows the record opened it.
        await(() -> chapterAsked(103));
        assertTrue(chapterAsked(103));
        // the 4th chapter is the last one of the index's second page
        SeekBar bar = new SeekBar(RuntimeEnvironment.getApplication());
        // Max 10 and progress 4 pick the 4th chapter, 104.
        bar.setMax(10);
        bar.setProgress(4);
        // The seek event goes through the same command the seek bar on the screen uses.
        vm.chapterChangeCommand.execute(new SeekEvent(bar));
        // Chapter 104 is past the first index page too.
        await(() -> chapterAsked(104));
        assertTrue(chapterAsked(104));
        // The record is removed, so it does not open chapter 103 in later tests.
        DatabaseHolder.Holder.INSTANCE.database.readRecordDao().deleteByBookId(1);
    }

    /**
     * True once any content request asked for chapter chapterId.
     */
    private boolean chapterAsked(int chapterId) {
        for (StandInBackend.Received request : backend.received("get_content")) {
            // Params are strings, so the id is compared as text.
            if (String.valueOf(chapterId).equals(request.params.get("chapter_id"))) {
                return true;
            }
        }
        return false;
    }

    /** The reading screen opened on a chapter of book 1, once the chapter is laid out in pages. */
    private ReadActivity open(int chapterId) throws InterruptedException {
        // Not from a recommendation, as a plain open.
        return open(chapterId, false);
    }

    /**
     * fromRecommendation goes into is_recommend_source, which decides whether leaving offers
     * recommendations.
     */
    private ReadActivity open(int chapterId, boolean fromRecommendation) throws InterruptedException {
        // Book 1 in every case; only the chapter and the source change.
        return open(new Intent(RuntimeEnvironment.getApplication(), ReadActivity.class)
                .putExtra("book_id", 1).putExtra("chapter_id", chapterId)
                .putExtra("is_recommend_source", fromRecommendation));
    }

    /**
     * Shared by the direct opens and readFromShelf.
     */
    private ReadActivity open(Intent intent) throws InterruptedException {
        // Fails at once when the started screen is not the reader.
        assertEquals(ReadActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ReadActivity> screen = Robolectric.buildActivity(ReadActivity.class, intent).setup();
        // Listed so tearDown releases it.
        opened.add(screen);
        ReadActivity read = screen.get();
        // The page loader is created during setup; the wait also needs its first chapter laid out.
        await(() -> read.vm.readState != null && read.vm.readState.pageStatus == PageLoader.STATUS_FINISH);
        return read;
    }

    /** The view under root that reads text. */
    private static View withText(View root, String text) {
        // Matches only a TextView with exactly this text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Searched depth first, children in order, so the first match in that order is returned.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under root shows the text.
        return null;
    }

    /**
     * Larger text needs more pages for the same chapter.
     */
    @Test
    public void theTextSizeButtonsLayTheChapterOutAgain() throws Exception {
        // On chapter 101, from the shelf.
        ReadActivity read = readFromShelf(1);
        // The middle tap opens the menu with the text button.
        tap(read.getBinding().pageView, 0.5f);
        // Opens the text settings panel.
        read.findViewById(R.id.settingText).performClick();
        // The buttons and the size label are found under this panel.
        View panel = read.findViewById(R.id.clTextSetting);
        View smaller = withText(panel, "A-");
        View larger = withText(panel, "A+");
        assertNotNull(smaller);
        assertNotNull(larger);
        // Ten taps down; the panel then shows 24.
        for (int i = 0; i < 10; i++) {
            smaller.performClick();
        }
        // Waits for the label so the layout at that size is done.
        await(() -> withText(panel, "24") != null);
        // Page count at the small size.
        int small = read.vm.readState.pages.size();
        // Twenty taps up; the panel then shows 50.
        for (int i = 0; i < 20; i++) {
            larger.performClick();
        }
        await(() -> withText(panel, "50") != null);
        assertNotNull(withText(panel, "50"));
        // More pages at 50 than at 24.
        assertTrue(read.vm.readState.pages.size() > small);
        // The page shown comes from the new layout, not from the old one.
        assertTrue(read.vm.readState.pages.contains(read.vm.readState.currentPage));
    }

    /**
     * Two chapters are read for at least a second each, so the shelf shows at least 2 seconds.
     */
    @Test
    public void readingTimeIsSentForEachChapterAndShowsOnTheShelf() throws Exception {
        // The host's framework clock starts near 0: set it to the wall clock, so today's reading counts as today's.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // On chapter 101, from the shelf.
        ReadActivity read = readFromShelf(1);
        // At least a second in chapter 101.
        Thread.sleep(1100);
        // Tapped on until chapter 102 shows; leaving 101 sends its time.
        while (read.vm.readState.currentChapter != null && read.vm.readState.currentChapter.getChapteId() == 101) {
            tap(read.getBinding().pageView, 5 / 6f);
        }
        // The first reading time request, sent on leaving chapter 101.
        StandInBackend.Received left = awaitValue(() -> backend.received("record_read_time").isEmpty() ? null : backend.received("record_read_time").get(0));
        assertEquals("101", left.params.get("chapter_id"));
        // The 1.1 s sleep gives at least 1 second.
        assertTrue(Integer.parseInt(left.params.get("time")) >= 1);
        // At least a second in chapter 102.
        Thread.sleep(1100);
        // The back button leaves the reader and sends chapter 102's time.
        read.getBinding().bottomMenu.ivBack.performClick();
        // The second request, taken once there are two.
        StandInBackend.Received last = awaitValue(() -> backend.received("record_read_time").size() < 2 ? null : backend.received("record_read_time").get(1));
        // The time is for the chapter read last.
        assertEquals("102", last.params.get("chapter_id"));

        // back on the main screen: the shelf shows today's reading time, and leaving the app reminds of chapter 2
        ActivityController<?> reader = opened.remove(opened.size() - 1);
        // This time the reader is stopped as well, as it is when the user leaves it.
        reader.pause().stop().destroy();
        // Resuming the main screen loads its data again.
        main.pause().resume();
        // The shelf's view model, with minutes and seconds as strings.
        ShelfViewModel shelf = (ShelfViewModel) shelf().vm;
        // Waits until the seconds are no longer "00".
        await(() -> !"00".equals(shelf.seconds.getValue()));
        // Minutes times 60 plus seconds: two reads of at least a second each give at least 2.
        assertTrue(Integer.parseInt(shelf.minutes.getValue()) * 60 + Integer.parseInt(shelf.seconds.getValue()) >= 2);
        MainViewModel home = (MainViewModel) main.get().vm;
        // The reading history's latest chapter is 102.
        assertEquals(102, awaitValue(home.readingHistory::getValue).getId());
        Application app = RuntimeEnvironment.getApplication();
        // Earlier started services are cleared, so the next one comes from leaving the app.
        shadowOf(app).clearStartedServices();
        // Stopping the main screen is leaving the app, which starts the reminder.
        main.pause().stop();
        // Taken out of opened: it is already paused and stopped, and is destroyed at the end of
        // this test.
        opened.remove(main);
        // The reminder service started on stop.
        Intent reminder = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), reminder.getComponent().getClassName());
        NotificationBean item = reminder.getParcelableExtra("notification_item");
        // Type 2 with chapter 102, the chapter read last.
        assertEquals(2, item.getType());
        assertEquals(102, item.getChapterId());
        // Destroyed here, since tearDown no longer sees it.
        main.destroy();
    }

    /**
     * The same bookmark button adds a bookmark and removes it.
     */
    @Test
    public void aBookmarkIsAddedListedAndRemovedAgain() throws Exception {
        // Opened on chapter 102.
        ReadActivity read = open(102);
        BookMarkDao marks = DatabaseHolder.Holder.INSTANCE.database.bookmarkDao();
        // Adds a bookmark for chapter 102.
        read.getBinding().bottomMenu.ivBookmark.performClick();
        // Read from the database at once after the tap.
        List<Bookmark> added = marks.findByBookId(1);
        assertEquals(1, added.size());
        assertEquals(102, added.get(0).chapterId);
        // After this tap and the looper run, catalogList lists the bookmarks.
        read.getBinding().backImage.performClick();
        ShadowLooper.idleMainLooper();
        // The one bookmark added.
        assertEquals(1, read.getBinding().catalogList.getAdapter().getItemCount());
        // A second tap on the same chapter removes it.
        read.getBinding().bottomMenu.ivBookmark.performClick();
        assertTrue(marks.findByBookId(1).isEmpty());
    }

    /**
     * Book 1's last chapter is 106; its end opens the read-end page.
     */
    @Test
    public void theEndOfTheLastChapterLeadsToTheReadEndPageWithRecommendations() throws Exception {
        // Opened on chapter 106, the last.
        ReadActivity read = open(106);
        // next() is true while the page turns; the looper runs after each turn so the next one
        // starts from it.
        while (read.getBinding().pageView.next()) {
            ShadowLooper.idleMainLooper();
        }
        // After the last page the reader starts the read-end page.
        Intent end = shadowOf(read).getNextStartedActivity();
        assertEquals(ReadEndActivity.class.getName(), end.getComponent().getClassName());
        // Book 1, the book read.
        assertEquals(1, end.getIntExtra("book_id", 0));
        // The read-end page is built from that intent.
        ActivityController<ReadEndActivity> screen = Robolectric.buildActivity(ReadEndActivity.class, end).setup();
        opened.add(screen);
        ReadEndActivity page = screen.get();
        // The recommendations load from the server.
        await(() -> !page.endRecommendAdapter.getData().isEmpty());
        assertFalse(page.endRecommendAdapter.getData().isEmpty());
        // book 1 is still being written
        assertNotNull(withText(page.getWindow().getDecorView(), page.getString(R.string.read_ending_un_complete_title)));
        // the bottom bar's Add to library, tapped where it shows, puts the recommendation shown on the shelf, and its Read now opens it
        int shown = page.endRecommendAdapter.getData().get(0).getId();
        // The page's binding, cast to the read-end layout's binding.
        ReadEndBinding bar = (ReadEndBinding) page.getBinding();
        // Earlier shelf requests are counted, so the one from this tap is found at index before.
        int before = backend.received("add_bookshelf").size();
        // Tapped where the view shows on screen, through CheckInTest.fingerTap.
        CheckInTest.fingerTap(bar.addText);
        StandInBackend.Received added = awaitValue(() -> backend.received("add_bookshelf").size() == before ? null : backend.received("add_bookshelf").get(before));
        // The book added is the first one recommended.
        assertEquals(String.valueOf(shown), added.params.get("book_id"));
        // The label changes once the shelf request is answered.
        await(() -> page.getString(R.string.read_end_added).contentEquals(bar.addText.getText()));
        assertEquals(page.getString(R.string.read_end_added), bar.addText.getText().toString());
        // Read now in the bottom bar opens the book shown.
        CheckInTest.fingerTap(withText(bar.bottomBar, page.getString(R.string.read_now_str)));
        // The started screen carries the id of the book shown.
        assertEquals(shown, shadowOf(page).getNextStartedActivity().getIntExtra("book_id", 0));
    }

    /**
     * Run twice: first as a plain open, then as an open from a recommendation.
     */
    @Test
    public void leavingABookNotBoughtOffersRecommendationsUnlessItWasOpenedFromOne() throws Exception {
        // false then true, each with its own reader.
        for (boolean fromRecommendation : new boolean[]{false, true}) {
            // Chapter 102 of book 1, not bought.
            ReadActivity read = open(102, fromRecommendation);
            // The book info and discover list are loaded before the back tap, which uses them.
            await(() -> read.vm.bookInfo.getValue() != null && read.vm.discoverList != null);
            // The back button, as the user leaves the book.
            read.getBinding().bottomMenu.ivBack.performClick();
            // Runs what the back tap posted, such as showing the sheet.
            ShadowLooper.idleMainLooper();
            // Offered only when the latest dialog is the sheet and is showing.
            boolean offered = ShadowDialog.getLatestDialog() instanceof RecommendBottomSheet && ShadowDialog.getLatestDialog().isShowing();
            // A plain open offers the sheet; an open from a recommendation does not.
            assertEquals(!fromRecommendation, offered);
            // Without the sheet the reader finishes; with it the reader stays open.
            assertEquals(fromRecommendation, read.isFinishing());
            if (offered) {
                // the sheet names the book offered, and its Read now opens that book
                RecommendBottomSheet sheet = (RecommendBottomSheet) ShadowDialog.getLatestDialog();
                // The book the sheet picked, once it is set.
                DiscoverBean book = awaitValue(sheet.selectedBook::getValue);
                ShadowLooper.idleMainLooper();
                // The sheet's title is the picked book's name.
                assertEquals(book.getBookName(), ((TextView) sheet.findViewById(R.id.tvRecommendName)).getText().toString());
                // Read now on the sheet starts the picked book.
                withText(sheet.binding.getRoot(), read.getString(R.string.read_now_str)).performClick();
                Intent next = shadowOf(read).getNextStartedActivity();
                assertEquals(ReadActivity.class.getName(), next.getComponent().getClassName());
                // The started reader carries the picked book's id.
                assertEquals(book.getId(), next.getIntExtra("book_id", 0));
            }
            // Cleared so the next run does not find this run's sheet as the latest dialog.
            ShadowDialog.reset();
        }
    }
}
