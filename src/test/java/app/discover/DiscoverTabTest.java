/*
 * Drives the Discover tab of MainActivity under Robolectric against a StandInBackend session
 * started as a guest through CheckInTest.startAsGuest. Each test reaches a page through discover,
 * finds rows by their visible text with row and rows, and taps them through tap or tapTitle. It
 * then checks both what the screen shows and which parameters the backend logged for each route.
 * The helpers poll with awaitValue and CheckInTest.settle because loads and fragment transactions
 * finish asynchronously. Teardown runs in a fixed order: the activity is destroyed, pending
 * requests settle, and only then is the server closed and the ApiServices cache cleared.
 */
package app.discover;

import static app.checkin.CheckInTest.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.BannerBean;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.discover.CategoryBookFragment;
import com.garrivio.novelenders.ui.discover.ChartsFragment;
import com.garrivio.novelenders.ui.discover.DiscoverMoreFragment;
import com.garrivio.novelenders.ui.main.MainActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.checkin.CheckInTest;
import backend.StandInBackend;

/** The Discover tab from the main screen, tapped through against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
    /**
     * A new server is started for each test; its received(route) log is what the tests check
     * request parameters against.
     */
    private StandInBackend backend;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
        // setup() takes the activity through create, start and resume, so its tabs exist before a
        // test taps them.
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() throws InterruptedException {
        main.pause().stop().destroy();
        // what leaving the main screen sends reaches this server, not the next test's
        CheckInTest.settle();
        backend.close();
        // Clears the cached API services so the next test builds them against its own server
        // address.
        ApiServices.clearSparseArray();
    }

    /** Taps Discover and then its tab at position; the tab's page. */
    public static Fragment discover(MainActivity activity, int position) throws InterruptedException {
        // Index 1 is the Discover tab among the main screen's tabs, as CheckInTest.tab is called
        // here.
        DiscoverFragment discover = (DiscoverFragment) CheckInTest.tab(activity, 1);
        // The tab titles arrive asynchronously, and awaitValue keeps polling until the lambda
        // returns non-null, so false is mapped to null to mean not yet.
        awaitValue(() -> discover.mBinding.tabLayout.getTabCount() > position ? true : null);
        discover.mBinding.tabLayout.getTabAt(position).view.performClick();
        // The page is looked up in the child fragment manager by the tag "f" + position, e.g. "f3"
        // for position 3, and polled until the click has added it.
        return awaitValue(() -> discover.getChildFragmentManager().findFragmentByTag("f" + position));
    }

    /** The texts of the list's rows, once it shows the row that reads first. */
    private static List<String> rows(RecyclerView list, String first) throws InterruptedException {
        // Waiting for one known row first means the adapter has bound its data; rows are then read
        // only from the views currently attached, so rows scrolled off screen are not included.
        awaitValue(() -> row(list, first));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row adds every TextView text inside it in depth-first order, so one row can add
            // several strings.
            texts.addAll(texts(list.getChildAt(i)));
        }
        return texts;
    }

    /**
     * Walks the view tree depth-first; a view that is neither a TextView nor a ViewGroup adds
     * nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row of the list that shows text, or null. */
    public static View row(RecyclerView list, String text) {
        // Matches only when some TextView's whole text equals the given text, not a substring of
        // it; the first such attached row is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private Fragment tap(RecyclerView list, String text) throws InterruptedException {
        // awaitValue retries until the row is attached; settle after the click lets the navigation
        // it starts finish before the current fragment is read.
        awaitValue(() -> row(list, text)).performClick();
        CheckInTest.settle();
        return CheckInTest.current(main.get());
    }

    private static void tapTitle(MagicIndicator strip, int index) throws InterruptedException {
        ((View) ((CommonNavigator) strip.getNavigator()).getPagerTitleView(index)).performClick();
        CheckInTest.settle();
    }

    /** The first book of the custom tab's first section ("Most Read"), as the server sent it. */
    private static DiscoverBean topBook(ChartsFragment2 custom) throws InterruptedException {
        // The fragment's vm field is cast to BookListViewModel so its books LiveData can be read.
        BookListViewModel vm = (BookListViewModel) custom.vm;
        // Index 1 is used because index 0 of the data is the section's title row and the first
        // book follows it; the value is polled until the list has been posted.
        return (DiscoverBean) awaitValue(() -> vm.getBooks().getValue() == null ? null : vm.getBooks().getValue().data.get(1));
    }

    @Test
    public void aCategoryOpensItsBooksAndItsSortAndStatusTabsFilterThem() throws Exception {
        // Position 1 of the Discover tabs is the genres page.
        CategoryFragment genres = (CategoryFragment) discover(main.get(), 1);
        CategoryBookFragment fantasy = (CategoryBookFragment) tap(genres.mBinding.recyclerView, "Fantasy");
        assertTrue(rows(fantasy.mBinding.recyclerView, "The Lantern Keeper's Daughter").contains("Ninth Gate Academy"));
        // New, then Completed: Fantasy has no completed book.
        tapTitle(fantasy.mBinding.indicatorTop, 1);
        tapTitle(fantasy.mBinding.indicator, 2);
        // Three book_list requests are expected, the opening load plus one per tap, and the last
        // of them carries both filters.
        StandInBackend.Received last = awaitValue(() -> backend.received("book_list").size() == 3 ? backend.received("book_list").get(2) : null);
        CheckInTest.await(() -> fantasy.mBinding.contentView.getData().isEmpty());
        assertEquals(0, fantasy.mBinding.contentView.getData().size());
        // Every value in the last request is "1": the category's type, the chosen sort and status,
        // and page 1 because changing a filter reloads from the start.
        assertEquals("1", last.params.get("book_type"));
        assertEquals("1", last.params.get("sort"));
        assertEquals("1", last.params.get("book_status"));
        assertEquals("1", last.params.get("pageindex"));
    }

    @Test
    public void theChartsListTheRankOfTheTabChosen() throws Exception {
        // Position 2 of the Discover tabs is the charts page.
        ChartsFragment charts = (ChartsFragment) discover(main.get(), 2);
        // Waits for the first rank's list to show before switching tabs.
        rows(charts.mBinding.chartList, "A Contract With the Alpha");
        charts.mBinding.tabLayout.getTabAt(2).performClick();
        // After the third rank tab is chosen, the list shows that rank's book and no longer the
        // first tab's book.
        assertFalse(rows(charts.mBinding.chartList, "Steel Rain Over Carrow").contains("A Contract With the Alpha"));
        // The second book_rank_list request, the one sent for the chosen tab, asks with sex_type
        // "1".
        assertEquals("1", backend.received("book_rank_list").get(1).params.get("sex_type"));
    }

    @Test
    public void aCustomTabsSectionOpensItsMoreList() throws Exception {
        // Position 3 is the first tab that comes from the server, after the fixed Home, genres and
        // charts pages.
        ChartsFragment2 custom = (ChartsFragment2) discover(main.get(), 3);
        DiscoverBean top = topBook(custom);
        DiscoverMoreFragment more = (DiscoverMoreFragment) tap(custom.mBinding.recyclerView, "Most Read");
        // The More list must show the book that topped the section, which shows it opened that
        // same section.
        rows(more.mBinding.recyclerView, top.getBookName());
        StandInBackend.Received asked = backend.received("home_recommend_all").get(0);
        assertEquals("1", asked.params.get("recommend_id"));
        // The tab_id sent must be the custom tab's own id taken from its view model.
        assertEquals(String.valueOf(((BookListViewModel) custom.vm).getTabId()), asked.params.get("tab_id"));
    }

    @Test
    public void aHomeSectionOpensItsMoreList() throws Exception {
        // Position 0 of the Discover tabs is Home.
        DiscoverFragment2 home = (DiscoverFragment2) discover(main.get(), 0);
        // the Home tab's sections hold every book, for her and for him, each labelled with its category
        assertTrue(rows(home.mBinding.itemList, "Most Read").contains("Werewolf"));
        // The header adapter, kept apart from the item list, must also hold this book.
        assertTrue(home.headerAdapter.getData().stream().anyMatch(row -> row instanceof DiscoverBean
                && "Steel Rain Over Carrow".equals(((DiscoverBean) row).getBookName())));
        DiscoverMoreFragment more = (DiscoverMoreFragment) tap(home.mBinding.itemList, "Most Read");
        assertTrue(rows(more.mBinding.recyclerView, "A Contract With the Alpha").contains("Steel Rain Over Carrow"));
        assertEquals("1", backend.received("home_recommend_all").get(0).params.get("recommend_id"));
        // Home asks with tab_id "0", the id of the fixed Home tab.
        assertEquals("0", backend.received("home_recommend_all").get(0).params.get("tab_id"));
    }

    @Test
    public void aCustomTabsBookOpensItsPageWithWhereItWasTapped() throws Exception {
        ChartsFragment2 custom = (ChartsFragment2) discover(main.get(), 3);
        DiscoverBean top = topBook(custom);
        // Tapping the row that shows the book's name opens that book's page.
        BookInfoFragment book = (BookInfoFragment) tap(custom.mBinding.recyclerView, top.getBookName());
        assertEquals(top.getId(), book.requireArguments().getInt("book_id"));
        // Books opened from a custom tab carry "mall_book" as their source_path argument.
        assertEquals("mall_book", book.requireArguments().getString("source_path"));
    }

    @Test
    public void aBannerOpensItsBook() throws Exception {
        DiscoverFragment2 home = (DiscoverFragment2) discover(main.get(), 0);
        // Waits until the banner pager's inner view has a child before reaching into it.
        awaitValue(() -> home.headBinding.bannerPager.getViewPager().getChildCount() > 0 ? true : null);
        // The inner view's first child is cast to the RecyclerView that holds the banner pages.
        RecyclerView pages = (RecyclerView) home.headBinding.bannerPager.getViewPager().getChildAt(0);
        awaitValue(() -> pages.getChildAt(0)).performClick();
        CheckInTest.settle();
        BookInfoFragment book = (BookInfoFragment) CheckInTest.current(main.get());
        // The expected banner is the one the pager shows at its current item, so the test does not
        // depend on which banner comes first.
        BannerBean shown = (BannerBean) home.headBinding.bannerPager.getData().get(home.headBinding.bannerPager.getCurrentItem());
        assertEquals(shown.getBookId(), book.requireArguments().getInt("book_id"));
    }
}
