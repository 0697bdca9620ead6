/*
 * Feeds hand-built server answers straight to BookListDataObserver and TabListObserver, without
 * any network, and checks the rows and tab list they post to the view models. Each onSuccess posts
 * to LiveData, so the main looper is idled before the values are read.
 */
package app.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.HomeSection;
import com.garrivio.novelenders.pojo.SectionTitleBean;
import com.garrivio.novelenders.pojo.TabBean;
import com.garrivio.novelenders.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import state.LoadState;

/** What a home tab's sections and the tab list turn into for the screens that bind them. */
@RunWith(RobolectricTestRunner.class)
public class HomeSectionsObserverTest {
    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a section with the given id and style, titled "S" plus its id, that holds the given
     * number of empty books.
     */
    private static HomeSection section(int id, int style, int books) {
        HomeSection s = new HomeSection();
        s.id = id;
        s.style = style;
        s.title = "S" + id;
        List<DiscoverBean> list = new ArrayList<>();
        for (int i = 0; i < books; i++) {
            list.add(new DiscoverBean());
        }
        s.mBooks = list;
        return s;
    }

    @Test
    public void sectionsBecomeTitleRowsAndBooksWithOneGallery() {
        BookListViewModel vm = new BookListViewModel();
        HomeSection gallery = section(1, 3, 2);
        // Sections 1 and 3 have style 3, section 2 has style 1, and section 4 has style 2 with no
        // books.
        new BookListDataObserver(vm).onSuccess(Arrays.asList(gallery, section(2, 1, 2), section(3, 3, 1), section(4, 2, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        AdapterDataEntity<?> books = vm.getBooks().getValue();
        // title + gallery, title + 2 books; the second gallery and the empty section are left out
        assertEquals(5, books.data.size());
        assertTrue(books.data.get(0) instanceof SectionTitleBean);
        // The whole first style-3 section becomes one row, and that row is the same section object
        // that was passed in.
        assertSame(gallery, books.data.get(1));
        // getHeaderCount reports 1 here, with one gallery row kept.
        assertEquals(1, vm.getHeaderCount());
        // Index 2 holds section 2's title row, so index 3 is that section's first book.
        assertEquals(1, ((DiscoverBean) books.data.get(3)).getItemType());
        assertEquals(2, ((DiscoverBean) books.data.get(3)).getOrder());
        assertEquals(LoadState.Complete, vm.getLoadState().getValue());
    }

    @Test
    public void tabsStartWithHomeGenresAndCharts() {
        DiscoverViewModel3 vm = new DiscoverViewModel3();
        // The server sends a single tab, with id 7.
        new TabListObserver(vm).onSuccess(Arrays.asList(new TabBean(7, "Fantasy")));
        shadowOf(Looper.getMainLooper()).idle();
        List<TabBean> tabs = vm.tabsEvent.getValue();
        // The three fixed tabs come first, so the server tab lands at index 3 of a list of four.
        assertEquals(4, tabs.size());
        assertEquals("Home", tabs.get(0).getName());
        assertEquals(Integer.valueOf(7), tabs.get(3).getId());
    }
}
