package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.garrivio.novelenders.R;

import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.CheckinItemBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.mains.MainContainerFragment;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.utils.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import app.databinding.ListFragmentBinding;
import backend.StandInBackend;
import io.reactivex.rxjava3.core.Single;

/** The daily check-in through the dialog's view model and observers, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {
    private StandInBackend backend;
    private ActivityController<MainActivity> main;

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until {@code value} gives something, and returns it (fails after 10 s). */
    public static <T> T awaitValue(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(25);
        }
        fail("no value");
        return null;
    }

    /**
     * Waits until {@code text} has been toasted. A request left over from an earlier test may toast
     * in between, so the latest toast is not read.
     */
    public static void awaitToast(String text) throws InterruptedException {
        await(() -> ShadowToast.showedToast(text));
        assertTrue("toasted: " + ShadowToast.shownToastCount(), ShadowToast.showedToast(text));
    }

    /** Confirms the dialog that the last tap opened, once it shows. */
    public static void confirmDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A finger's tap on the middle of view where it shows: the touch goes to its window, and what is drawn there takes it. */
    public static void fingerTap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The value the call delivers, or the error it ends in. */
    public static Object call(Single<?> single) throws InterruptedException {
        Object[] out = new Object[1];
        single.subscribe(v -> out[0] = v, e -> out[0] = e);
        await(() -> out[0] != null);
        return out[0];
    }

    /** Lets a request whose outcome leaves no mark in the view model finish. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    public static StandInBackend startAsGuest() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        StandInBackend backend = StandInBackend.start(0);
        ApiHosts.Official.setValue(backend.baseUrl());
        ApiServices.clearSparseArray();
        String[] token = new String[1];
        ApiServices.getInstance().guestLogin().subscribe(t -> token[0] = t, Throwable::printStackTrace);
        await(() -> token[0] != null);
        User.saveToken(com.google.gson.JsonParser.parseString(token[0]).getAsJsonObject().get("token").getAsString());
        return backend;
    }

    /** The page on top of the main screen's navigation. */
    public static Fragment current(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.fragmentHost);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The main screen's page with the given tag ("f0" the shelf, "f2" the mine page). */
    public static Fragment page(MainActivity main, String tag) {
        return current(main).getChildFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the main screen's tab (0 the shelf, 1 discover, 2 the mine page) and gives back its page. */
    public static Fragment tab(MainActivity main, int index) throws InterruptedException {
        ((MainContainerFragment) current(main)).mBinding.tabLayout.getTabAt(index).view.performClick();
        settle();
        return page(main, "f" + index);
    }

    @Before
    public void setUp() throws Exception {
        backend = startAsGuest();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().destroy();
        }
        backend.close();
        ApiServices.clearSparseArray();
    }

    private CheckInViewModel info() throws InterruptedException {
        CheckInViewModel vm = new CheckInViewModel();
        ApiServices.getInstance().getCheckinInfo().subscribe(new CheckinInfoObserver(vm));
        await(() -> vm.getCheckedIn().getValue() != null);
        return vm;
    }

    @Test
    public void aSecondCheckInTheSameDayDoesNotCheckInAgain() throws Exception {
        CheckInViewModel first = new CheckInViewModel();
        ApiServices.getInstance().checkin().subscribe(new CheckinSignObserver(first));
        await(() -> first.getContinuityDays() == 1);
        assertEquals(Boolean.TRUE, first.getSignSuccess().getValue());

        CheckInViewModel again = new CheckInViewModel();
        ApiServices.getInstance().checkin().subscribe(new CheckinSignObserver(again));
        settle();
        assertNull(again.getSignSuccess().getValue());
        CheckInViewModel after = info();
        assertEquals(1, after.getContinuityDays());
    }

    @Test
    public void theWeekRowMarksTheDaysCheckedIn() throws Exception {
        CheckInViewModel before = info();
        assertEquals(Boolean.FALSE, before.getCheckedIn().getValue());
        for (CheckinItemBean day : before.getCheckinItems().getValue().data) {
            assertFalse(Boolean.TRUE.equals(day.isSign.get()));
        }

        CheckInViewModel vm = new CheckInViewModel();
        ApiServices.getInstance().checkin().subscribe(new CheckinSignObserver(vm));
        await(() -> vm.getContinuityDays() == 1);
        @SuppressWarnings("unchecked") List<CheckinItemBean> week = (List<CheckinItemBean>) (List<?>) vm.getCheckinItems().getValue().data;
        assertEquals(7, week.size());
        assertEquals(Boolean.TRUE, vm.getCheckedIn().getValue());
        assertEquals(Boolean.TRUE, week.get(0).isSign.get());
        for (int i = 1; i < week.size(); i++) {
            assertEquals(Boolean.FALSE, week.get(i).isSign.get());
        }
    }

    @Test
    public void theDialogFromTheShelfShowsTheWeekAndItsButtonChecksIn() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        LibraryFragment shelf = (LibraryFragment) page(main.get(), "f0");
        View entry = shelf.mBinding.playImage;
        await(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        CheckInDialog dialog = awaitValue(() -> (CheckInDialog) shelf.getParentFragmentManager().findFragmentByTag("checkin"));
        ListFragmentBinding view = dialog.binding;
        await(() -> view.recyclerView.getChildCount() == 7);
        // The window is as wide as the screen, and each day's tile shows its label on one line.
        assertEquals(main.get().getWindow().getDecorView().getWidth(), dialog.getDialog().getWindow().getDecorView().getWidth());
        for (int day = 0; day < 7; day++) {
            TextView label = (TextView) ((ViewGroup) ((ViewGroup) view.recyclerView.getChildAt(day)).getChildAt(0)).getChildAt(0);
            assertEquals(1, label.getLineCount());
        }
        View button = dialog.getView().findViewById(R.id.llCheckin);
        assertEquals(dialog.getString(R.string.welfare_sign), ((TextView) ((ViewGroup) button).getChildAt(0)).getText().toString());
        button.performClick();
        await(() -> !dialog.isAdded());
        assertFalse(dialog.isAdded());
        assertEquals(1, backend.received("check_sign").size());
        assertEquals(Boolean.TRUE, info().getCheckedIn().getValue());
        // then a book is recommended on the main screen, and its Read now opens it in the reader
        RecommendDialog offer = awaitValue(() -> (RecommendDialog) main.get().getSupportFragmentManager().findFragmentByTag("recommend"));
        fingerTap(offer.binding.footerText);
        Intent read = awaitValue(() -> shadowOf(main.get()).getNextStartedActivity());
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(offer.currentId, read.getIntExtra("book_id", 0));
    }
}
