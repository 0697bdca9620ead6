package com.garrivio.novelenders.ui.welfare;

import static app.checkin.CheckInTest.awaitValue;
import static app.checkin.CheckInTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;
import com.garrivio.novelenders.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import adapter.WelfareAdapter;
import app.checkin.CheckInTest;
import app.discover.DiscoverFragment;
import backend.StandInBackend;

/** Claiming task rewards on the welfare centre's view model, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class WelfareClaimTest {
    private StandInBackend backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend and guest session, so task states and balances never
        // depend on another test.
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        backend.close();
        ApiServices.clearSparseArray();
        // The handler is a static field on the activity, so without this reset a handler from one
        // test's page would outlive it.
        WelfareCenterActivity.countdownHandler = null;
    }

    /**
     * Loads the list on vm, waits until listData is set, and returns the first WelfareItem row of
     * the given type; rows of other classes are skipped, and null means no row matched.
     */
    private WelfareItem task(WelfareViewModel vm, int type) throws InterruptedException {
        vm.loadData();
        // loadData answers asynchronously, so the list is polled rather than read at once.
        CheckInTest.await(() -> vm.listData.getValue() != null);
        for (Object row : vm.listData.getValue().data) {
            if (row instanceof WelfareItem && ((WelfareItem) row).getType() == type) {
                return (WelfareItem) row;
            }
        }
        return null;
    }

    /**
     * Asks the server for the user on every call, so a reading taken after a claim reflects what
     * the backend booked.
     */
    private int giveBalance() throws InterruptedException {
        return ((User) call(ApiServices.getInstance().getUserInfo())).getVoucher();
    }

    @Test
    public void thePageListsTheServersTasksUnderTheCheckInHeaderAndClaimsATappedTask() throws Exception {
        // The check-in task (type 2) is expected as finished but unclaimed only after a check-in,
        // so the test checks in first and waits for the success callback.
        boolean[] signed = new boolean[1];
        ApiServices.getInstance().checkin().subscribe(s -> signed[0] = true, Throwable::printStackTrace);
        CheckInTest.await(() -> signed[0]);
        WelfareCenterActivity page = Robolectric.buildActivity(WelfareCenterActivity.class).setup().get();
        CheckInTest.await(() -> page.headBinding != null);
        // mHeaderItem holds the task adapter, and the first child of its header layout must be the
        // page's own head binding, whose inner list shows seven entries.
        WelfareAdapter tasks = (WelfareAdapter) page.getBinding().mHeaderItem;
        assertSame(page.headBinding.getRoot(), tasks.getHeaderLayout().getChildAt(0));
        assertEquals(7, page.headBinding.recyclerView.getAdapter().getItemCount());
        assertEquals(page.vm.listData.getValue().data, tasks.getData());
        assertTrue(tasks.getData().size() > 1);
        WelfareItem checkinTask = (WelfareItem) tasks.getData().stream()
                .filter(r -> r instanceof WelfareItem && ((WelfareItem) r).getType() == 2).findFirst().get();
        // Status -1 is finished but unclaimed; the other tests show 0 for unfinished and 1 for
        // claimed.
        assertEquals(-1, checkinTask.status.get());

        RecyclerView list = page.getBinding().rightList;
        // Robolectric does no layout by itself, so the list is measured and laid out by hand, tall
        // enough that the check-in row is bound and findViewHolderForAdapterPosition does not
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Adapter positions count header views first: with one header and the task at data index
        // 3, the row is position 4.
        int row = tasks.getHeaderLayoutCount() + tasks.getData().indexOf(checkinTask);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvAction).performClick();
        CheckInTest.await(() -> page.vm.successEvent.getValue() != null);
        assertEquals(1, checkinTask.status.get());
    }

    @Test
    public void aFinishedTaskIsClaimedOnceAndMarkedClaimed() throws Exception {
        boolean[] signed = new boolean[1];
        ApiServices.getInstance().checkin().subscribe(s -> signed[0] = true, Throwable::printStackTrace);
        CheckInTest.await(() -> signed[0]);
        WelfareViewModel vm = new WelfareViewModel();
        WelfareItem checkinTask = task(vm, 2);
        assertEquals(-1, checkinTask.status.get());
        int before = giveBalance();

        vm.receiveWelfare(checkinTask);
        CheckInTest.await(() -> vm.successEvent.getValue() != null);
        assertEquals(1, checkinTask.status.get());
        // A claim adds both the task's balance and voucher rewards to the count giveBalance reads;
        // for example 50 before, balance 5 and voucher 0 gives 55.
        assertEquals(before + checkinTask.getBalance() + checkinTask.getVoucher(), giveBalance());

        // A new view model reloads from the server, so status 1 here comes from the backend and
        // not from the object changed above.
        WelfareViewModel again = new WelfareViewModel();
        WelfareItem claimed = task(again, 2);
        assertEquals(1, claimed.status.get());
        again.receiveWelfare(claimed);
        // No event is expected, so pending work is left to settle instead of waiting on a
        // condition that would never hold.
        CheckInTest.settle();
        assertNull(again.successEvent.getValue());
        assertEquals(before + checkinTask.getBalance() + checkinTask.getVoucher(), giveBalance());
    }

    /** The view under root that takes a tap, or null. */
    private static View tappable(View root) {
        // Searches depth first: root itself wins over its children, and children are tried in
        // index order.
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aReadingTimeRewardReachedIsClaimedOnTheReadingBar() throws Exception {
        // ten minutes read today: the 10-minute reward is reached, the 30-minute one is not
        call(ApiServices.getInstance().readTime(1, 101, 600, 0));
        int before = giveBalance();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab 1 is the discover page; Robolectric only records the activity its welfare button
        // starts, so that intent is used to build the welfare screen by hand.
        DiscoverFragment discover = (DiscoverFragment) CheckInTest.tab(main.get(), 1);
        discover.mBinding.welfareButton.performClick();
        Intent welfare = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<WelfareCenterActivity> screen = Robolectric.buildActivity(WelfareCenterActivity.class, welfare).setup();
        WelfareCenterActivity page = screen.get();
        // The head binding exists only once data has loaded, so this polls until a tappable view
        // under checkinView appears; that view is the reading-time reward.
        View reward = awaitValue(() -> page.headBinding == null ? null : tappable(page.headBinding.checkinView));
        // The subtitle shows the minutes reached, here 10, followed by the minutes suffix string.
        assertEquals("10" + page.getString(R.string.welfare_tv_minutes_sub), page.headBinding.subtitleText.getText().toString());
        reward.performClick();
        StandInBackend.Received claim = awaitValue(() -> backend.received("receive_welfare").isEmpty() ? null : backend.received("receive_welfare").get(0));
        // The claim the backend recorded must name task 4, and the voucher count then rises by
        // exactly 10.
        assertEquals("4", claim.params.get("welfare_id"));
        CheckInTest.await(() -> page.vm.successEvent.getValue() != null);
        assertEquals(before + 10, giveBalance());
        // Both activities are taken down and pending work settled, so nothing from them runs
        // during the next test.
        screen.pause().stop().destroy();
        main.pause().stop().destroy();
        CheckInTest.settle();
    }

    @Test
    public void anUnfinishedTaskCannotBeClaimed() throws Exception {
        WelfareViewModel vm = new WelfareViewModel();
        // For a new guest the shelf task (type 1) has status 0, unfinished.
        WelfareItem shelfTask = task(vm, 1);
        assertNotNull(shelfTask);
        assertEquals(0, shelfTask.status.get());
        int before = giveBalance();
        vm.receiveWelfare(shelfTask);
        // A refused claim raises no event, so the test settles pending work instead of awaiting
        // one.
        CheckInTest.settle();
        assertNull(vm.successEvent.getValue());
        assertEquals(0, shelfTask.status.get());
        assertEquals(before, giveBalance());
    }
}
