/*
 * Exercises the Discover view models directly, with no screen, against a StandInBackend. setUp
 * initialises AppContext, starts the server, saves the official host and points ApiHosts.Official
 * at the server; tearDown restores that host before closing the server. pointAt clears the
 * ApiServices cache on each switch so later calls build their services from the new address.
 * Results are awaited through each view model's LiveData because loads complete asynchronously.
 */
package app.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.checkin.CheckInTest.awaitValue;


import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.CategoryBean;
import com.garrivio.novelenders.pojo.ChartsBean;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.SectionTitleBean;
import com.garrivio.novelenders.pojo.TabBean;
import com.garrivio.novelenders.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.StandInBackend;
import state.LoadState;

/** The home, genres, charts and category view models against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverViewModelsTest {
    private StandInBackend backend;
    private String officialHost;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        backend = StandInBackend.start(0);
        // Saved so tearDown can put back the host value that was set before the test.
        officialHost = ApiHosts.Official.getValue();
        pointAt(backend.baseUrl());
    }

    @After
    public void tearDown() {
        pointAt(officialHost);
        backend.close();
    }

    private static void pointAt(String url) {
        ApiHosts.Official.setValue(url);
        // Without this, the cached services would keep using the previous host.
        ApiServices.clearSparseArray();
    }

    @Test
    public void homeLoadsSectionsAndBanners() throws Exception {
        DiscoverViewModel2 vm = new DiscoverViewModel2();
        vm.loadHomeData();
        // Banners and sections are posted separately, so each is awaited on its own.
        assertFalse(awaitValue(vm.banners::getValue).isEmpty());
        AdapterDataEntity<?> home = awaitValue(vm.discoverData::getValue);
        // The first load reports page 1 and starts with a section title row.
        assertEquals(1, home.pageIndex);
        assertTrue(home.data.get(0) instanceof SectionTitleBean);
        assertEquals(LoadState.Complete, vm.loadState.getValue());
    }

    @Test
    public void homeLoadMoreAppendsThenEnds() throws Exception {
        DiscoverViewModel2 vm = new DiscoverViewModel2();
        vm.loadMore();
        // loadMore works without an earlier load; waiting for loadState first means the data
        // posted with it is the finished page.
        AdapterDataEntity<?> more = awaitValue(() -> vm.loadState.getValue() == null ? null : vm.discoverData.getValue());
        // After one loadMore, both the posted entity and the view model report page 2.
        assertEquals(2, more.pageIndex);
        assertFalse(more.data.isEmpty());
        // The stand-in has fewer than ten books, so the first page is also the last.
        assertEquals(LoadState.End, vm.loadState.getValue());
        assertEquals(2, vm.pageIndex);
    }

    @Test
    public void homeTabsStartWithTheFixedOnes() throws Exception {
        DiscoverViewModel3 vm = new DiscoverViewModel3();
        // TabListObserver is subscribed by hand so the tabs pass through the same step that puts
        // the fixed tabs first.
        ApiServices.getInstance().getTabData().subscribe(new TabListObserver(vm));
        List<TabBean> tabs = awaitValue(vm.tabsEvent::getValue);
        // The first fixed tab has id 0; index 3 is the first tab from the server and has a
        // positive id.
        assertEquals(0, (int) tabs.get(0).getId());
        assertTrue(tabs.size() > 3);
        assertTrue(tabs.get(3).getId() > 0);
    }

    @Test
    public void customModuleTabLoadsItsSections() throws Exception {
        BookListViewModel vm = new BookListViewModel();
        vm.setTabId(2);
        // The section request is made for the tab id set just before.
        ApiServices.getInstance().getHomeData(vm.getTabId()).subscribe(new BookListDataObserver(vm));
        AdapterDataEntity<?> books = awaitValue(vm.getBooks()::getValue);
        assertTrue(books.data.get(0) instanceof SectionTitleBean);
        assertEquals(LoadState.Complete, vm.getLoadState().getValue());
    }

    @Test
    public void genresLoadOnRefresh() throws Exception {
        CategoryViewModel vm = new CategoryViewModel();
        // Genres are loaded through the refresh command rather than through a load method.
        vm.getRefreshCommand().execute();
        List<?> categories = awaitValue(() -> vm.getCategories().getValue().data);
        // All genres come in one page, so the state goes straight to End.
        assertEquals(LoadState.End, vm.getLoadState().getValue());
        assertFalse(categories.isEmpty());
    }

    @Test
    public void rankSwitchLoadsThatRank() throws Exception {
        ChartsViewModel vm = new ChartsViewModel();
        vm.loadCharts();
        List<?> all = awaitValue(() -> vm.getCharts().getValue().data);
        // Resetting the value makes the next awaitValue wait for the new rank's answer instead of
        // returning the old list.
        vm.getCharts().setValue(new AdapterDataEntity<>());
        vm.setChartType(2);
        vm.loadCharts();
        List<?> forHim = awaitValue(() -> vm.getCharts().getValue().data);
        // The rank chosen with type 2 returns fewer books than the default rank.
        assertTrue(forHim.size() < all.size());
        assertFalse(vm.getRankDate().getValue().isEmpty());
    }

    @Test
    public void categorySwitchLoadsThatCategoryFromPageOne() throws Exception {
        DiscoverViewModel vm = new DiscoverViewModel();
        vm.setCategoryId(1);
        vm.loadBooks();
        List<?> first = awaitValue(() -> vm.getBooks().getValue().data);
        // After one page, the next page to ask for is 2, and End shows there is no further page.
        assertEquals(2, vm.getPage());
        assertEquals(LoadState.End, vm.getLoadState().getValue());
        // Every book returned must belong to category 1, which the backend names Fantasy.
        for (Object b : first) {
            assertEquals("Fantasy", ((DiscoverBean) b).getBookType());
        }
    }

    @Test
    public void serverErrorFailsTheLoad() throws Exception {
        // Closing the server first makes the load fail on the network.
        backend.close();
        DiscoverViewModel2 vm = new DiscoverViewModel2();
        vm.loadMore();
        assertEquals(LoadState.Fail, awaitValue(vm.loadState::getValue));
        // A failed loadMore leaves pageIndex at 1, so a retry asks for the same page.
        assertEquals(1, vm.pageIndex);
    }
}
