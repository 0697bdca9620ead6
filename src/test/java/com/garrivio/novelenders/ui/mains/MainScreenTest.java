/*
 * Taps through MainActivity's tabs and the pages they open against a StandInBackend, checking
 * which fragment is current and which requests reached the backend. Before each test, setUp signs
 * in as a guest, caches the user's info on disk, turns on touch mode, builds the activity and
 * settles pending work, so every test starts on the tabs with a cached user. The helpers count a
 * container's child fragments of one type, and fetch the search page's first row once results of a
 * given type are shown.
 */
package com.garrivio.novelenders.ui.mains;

import static app.checkin.CheckInTest.call;
import static app.checkin.CheckInTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.AssociateBook;
import com.garrivio.novelenders.pojo.SearchBookBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.message.MessageFragment;
import com.garrivio.novelenders.ui.search.SearchFragment;
import com.garrivio.novelenders.ui.search.SearchViewModel;
import com.garrivio.novelenders.ui.topup.TopupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.checkin.CheckInTest;
import app.discover.DiscoverFragment;
import app.mine.MineFragment;
import backend.StandInBackend;

/** The main screen's tabs and the pages they open, tapped through from MainActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private StandInBackend backend;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
        User.saveDiskCache((User) call(ApiServices.getInstance().getUserInfo()));
        // Used by a finger: in touch mode an input whose focus is cleared does not take it back.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
    }

    @After
    public void tearDown() {
        main.pause().destroy();
        backend.close();
        ApiServices.clearSparseArray();
        User.userClearData();
    }

    private static long count(Fragment container, Class<?> type) {
        // Counting instances of a type shows whether a tab was recreated next to the old one; the
        // message test expects exactly 1 of each.
        return container.getChildFragmentManager().getFragments().stream().filter(type::isInstance).count();
    }

    @Test
    public void theMeTabLoadsTheUserOnceAndItsBalanceOpensTopUp() throws Exception {
        MineFragment me = (MineFragment) CheckInTest.tab(main.get(), 2);
        // Requests are counted once the Me tab is shown, so settling further must add no
        // get_user_info call.
        int loads = backend.received("get_user_info").size();
        settle();
        assertEquals(loads, backend.received("get_user_info").size());
        me.mBinding.panelTwo.performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TopupActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theMeTabsBundleCardTakesAFingerAndOpensTopUp() throws Exception {
        MineFragment me = (MineFragment) CheckInTest.tab(main.get(), 2);
        // The card is hit with a simulated finger touch through CheckInTest.fingerTap, not with
        // performClick.
        CheckInTest.fingerTap(me.mBinding.menuToolbar.headerText);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // A missing intent fails as a mismatch with null rather than with an exception.
        assertEquals(TopupActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void theMessageCentreListsItsMessagesAndItsBackArrowReturnsToTabsMadeOnce() throws Exception {
        // Two round trips check that coming back never stacks a second copy of any tab fragment.
        for (int visit = 0; visit < 2; visit++) {
            ((MineFragment) CheckInTest.tab(main.get(), 2)).mBinding.iconTwo.performClick();
            settle();
            MessageFragment messages = (MessageFragment) CheckInTest.current(main.get());
            RecyclerView list = messages.mBinding.recyclerView;
            assertTrue(list.getAdapter().getItemCount() > 0);
            messages.requireView().findViewById(R.id.ivBack).performClick();
            settle();
            Fragment container = CheckInTest.current(main.get());
            assertTrue(container instanceof MainContainerFragment);
            assertEquals(1, count(container, LibraryFragment.class));
            assertEquals(1, count(container, DiscoverFragment.class));
            assertEquals(1, count(container, MineFragment.class));
        }
        // The store asks for its tabs once on each of the three visits to the main screen.
        assertEquals(3, backend.received("home_tab").size());
    }

    /** The first row of the search page's list, once the list shows rows of this type. */
    private static View firstRow(SearchFragment search, Class<?> type) throws InterruptedException {
        // The result list first shows suggested titles and then books, so the wait checks the type
        // of the first item; settle then lets the rows be laid out before the first child is read.
        CheckInTest.await(() -> {
            AdapterDataEntity<?> shown = ((SearchViewModel) search.vm).searchResult.getValue();
            return shown != null && !shown.data.isEmpty() && type.isInstance(shown.data.get(0));
        });
        settle();
        return search.getBinding().resultList.getChildAt(0);
    }

    @Test
    public void backFromASearchResultsBookPageReturnsToTheResultsAndTheirBackArrowToTheTabs() throws Exception {
        ((DiscoverFragment) CheckInTest.tab(main.get(), 1)).mBinding.searchButton.performClick();
        settle();
        SearchFragment search = (SearchFragment) CheckInTest.current(main.get());
        // Typing lists the matching titles; a title searches for its books, and a book opens its page.
        search.getBinding().searchInput.setText("Lantern");
        // Tapping the first suggested title loads the matching books into the same list.
        firstRow(search, AssociateBook.class).performClick();
        firstRow(search, SearchBookBean.class).performClick();
        settle();
        assertTrue(CheckInTest.current(main.get()) instanceof BookInfoFragment);
        // System back from the book page pops back to the search page, which still holds its
        // results.
        main.get().onBackPressed();
        settle();
        assertTrue(CheckInTest.current(main.get()) instanceof SearchFragment);
        // The search page's own back arrow returns to the tabs container.
        search.requireView().findViewById(R.id.ivBack).performClick();
        settle();
        assertTrue(CheckInTest.current(main.get()) instanceof MainContainerFragment);
    }
}
