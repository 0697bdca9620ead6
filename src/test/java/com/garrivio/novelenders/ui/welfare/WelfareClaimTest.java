package com.garrivio.novelenders.ui.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.welfare.WelfareItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.checkin.CheckInTest;
import backend.StandInBackend;

/** Claiming task rewards on the welfare centre's view model, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class WelfareClaimTest {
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

    private WelfareItem task(WelfareViewModel vm, int type) throws InterruptedException {
        vm.loadData();
        CheckInTest.await(() -> vm.listData.getValue() != null);
        for (Object row : vm.listData.getValue().data) {
            if (row instanceof WelfareItem && ((WelfareItem) row).getType() == type) {
                return (WelfareItem) row;
            }
        }
        return null;
    }

    private int giveBalance() throws InterruptedException {
        User[] user = new User[1];
        ApiServices.getInstance().getUserInfo().subscribe(u -> user[0] = u, Throwable::printStackTrace);
        CheckInTest.await(() -> user[0] != null);
        return user[0].getVoucher();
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
        assertEquals(before + checkinTask.getBalance() + checkinTask.getVoucher(), giveBalance());

        WelfareViewModel again = new WelfareViewModel();
        WelfareItem claimed = task(again, 2);
        assertEquals(1, claimed.status.get());
        again.receiveWelfare(claimed);
        CheckInTest.settle();
        assertNull(again.successEvent.getValue());
        assertEquals(before + checkinTask.getBalance() + checkinTask.getVoucher(), giveBalance());
    }

    @Test
    public void anUnfinishedTaskCannotBeClaimed() throws Exception {
        WelfareViewModel vm = new WelfareViewModel();
        WelfareItem shelfTask = task(vm, 1);
        assertNotNull(shelfTask);
        assertEquals(0, shelfTask.status.get());
        int before = giveBalance();
        vm.receiveWelfare(shelfTask);
        CheckInTest.settle();
        assertNull(vm.successEvent.getValue());
        assertEquals(0, shelfTask.status.get());
        assertEquals(before, giveBalance());
    }
}
