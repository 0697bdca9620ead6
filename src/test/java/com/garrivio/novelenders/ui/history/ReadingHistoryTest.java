package com.garrivio.novelenders.ui.history;

import static app.checkin.CheckInTest.await;
import static app.checkin.CheckInTest.awaitValue;
import static app.checkin.CheckInTest.call;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.checkin.CheckInTest;
import app.dao.DatabaseHolder;
import app.databinding.FragmentProfileBinding;
import app.databinding.ReadHistoryBinding;
import app.mine.MineFragment;
import backend.StandInBackend;

/** The reading history, reached from the Me tab, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ReadingHistoryTest {
    private StandInBackend backend;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        backend = CheckInTest.startAsGuest();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().destroy();
        }
        // The database holder outlives this test: the history page closed its database as it left.
        DatabaseHolder.Holder.INSTANCE.openDatabase();
        backend.close();
        ApiServices.clearSparseArray();
    }

    /** Confirms the dialog the last tap opened, once it shows. */
    private static void confirm() {
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The Me tab's "Reading history", once its list has loaded. */
    private ReadingHistoryFragment openHistory() throws InterruptedException {
        Fragment host = main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentHost);
        MineFragment mine = (MineFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().findFragmentByTag("f2");
        ((FragmentProfileBinding) mine.mBinding).menuItemFour.getRoot().performClick();
        ShadowLooper.idleMainLooper();
        ReadingHistoryFragment history = (ReadingHistoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        awaitValue(() -> history.vm.historyList.getValue());
        return history;
    }

    /** A long press on the list's first (newest) row, confirmed. */
    private static void deleteNewest(ReadingHistoryFragment history) throws InterruptedException {
        RecyclerView rows = ((ReadHistoryBinding) history.mBinding).historyList;
        int before = history.vm.historyList.getValue().data.size();
        View newest = awaitValue(() -> rows.findViewHolderForAdapterPosition(0) == null ? null : rows.findViewHolderForAdapterPosition(0).itemView);
        newest.performLongClick();
        confirm();
        await(() -> history.vm.historyList.getValue().data.size() == before - 1);
    }

    @Test
    public void theHistoryListsTheBooksReadAndDeletesOneOrAll() throws Exception {
        // three books read: a chapter of each fetched as the reader fetches it
        for (int book = 1; book <= 3; book++) {
            call(ApiServices.getInstance().getChapterContent(book, book * 100 + 2));
        }
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ReadingHistoryFragment history = openHistory();
        ReadHistoryBinding page = (ReadHistoryBinding) history.mBinding;
        assertEquals("Reading history", ((TextView) page.getRoot().findViewById(R.id.include_toolbar_title)).getText().toString());
        assertEquals(3, history.vm.historyList.getValue().data.size());

        // a long press deletes the book alone, on each visit of the page
        deleteNewest(history);
        page.toolbarBinding.backIcon.performClick();
        ShadowLooper.idleMainLooper();
        history = openHistory();
        page = (ReadHistoryBinding) history.mBinding;
        deleteNewest(history);
        assertEquals("3", backend.received("del_book_rack").get(0).params.get("book_ids"));
        assertEquals("2", backend.received("del_book_rack").get(1).params.get("book_ids"));
        assertEquals(1, history.vm.historyList.getValue().data.size());

        // the toolbar's action clears the rest
        assertEquals("Clear all", page.toolbarBinding.titleLabel.getText().toString());
        page.toolbarBinding.titleLabel.performClick();
        confirm();
        ReadingHistoryFragment last = history;
        await(() -> last.vm.historyList.getValue().data.isEmpty());
        assertEquals("", backend.received("del_book_rack").get(2).params.get("book_ids"));
        assertEquals(0, history.vm.historyList.getValue().data.size());
    }
}
