/*
 * One Observer class serves eight screens. Each constructor fixes a type code and keeps the screen
 * as target. onChanged switches on that code, casts target and value to the types that screen
 * uses, and then updates views, navigates or starts a load. The emitted value must match the cast
 * of its case, or a ClassCastException is thrown.
 */
package app.discover;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.UserStatusBean;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.garrivio.novelenders.ui.mains.MainContainerFragment;
import com.garrivio.novelenders.ui.read.ReadActivity;
import com.garrivio.novelenders.ui.splash.SplashActivity;
import com.garrivio.novelenders.ui.topup.MidPayActivity;
import com.garrivio.novelenders.ui.voucher.VoucherFragment;
import com.safedk.android.utils.Logger;

import app.analytics.Analytics;
import app.checkin.CheckInDialog;
import app.checkin.ShelfViewModel;
import app.databinding.ListFragmentBinding;
import app.main.observers.MainViewModel;
import app.mine.MineFragment;
import app.mine.MineViewModel;
import app.notification.AppPrefs;
import utils.ClickBookObserver;
import utils.ClickNotifier;
import app.notification.JsonParser;
import viewmodel.VoucherViewModel;

import java.util.HashMap;

public final class LiveDataObserver implements Observer {
    /**
     * Codes 0 to 7 come from the constructors, one per screen type; code 7, the voucher tab, is
     * handled by the default branch.
     */
    public final int type;

    public final Object target;

    public LiveDataObserver(final DiscoverFragment2 fragment) {
        this.type = 0;
        this.target = fragment;
    }

    public LiveDataObserver(final LibraryFragment fragment) {
        this.type = 2;
        this.target = fragment;
    }

    public LiveDataObserver(final MainContainerFragment fragment) {
        this.type = 3;
        this.target = fragment;
    }

    public LiveDataObserver(final SplashActivity activity) {
        this.type = 5;
        this.target = activity;
    }

    public LiveDataObserver(final MidPayActivity activity) {
        this.type = 6;
        this.target = activity;
    }

    public LiveDataObserver(final VoucherFragment tab) {
        this.type = 7;
        this.target = tab;
    }

    public LiveDataObserver(final CheckInDialog fragment) {
        this.type = 1;
        this.target = fragment;
    }

    public LiveDataObserver(final MineFragment fragment) {
        this.type = 4;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            case 0:
                // nothing to do for the discover fragment
                return;
            case 1:
                final CheckInDialog target2 = (CheckInDialog) this.target;
                // true shows the "tomorrow" title and false the sign-in title; a null value would
                // throw when unboxed.
                Boolean type3 = (Boolean) object;
                if (type3) {
                    ((ListFragmentBinding) target2.binding).titleView.setText(target2.getString(R.string.dialog_chckin_tomorrow));
                } else {
                    ((ListFragmentBinding) target2.binding).titleView.setText(target2.getString(R.string.dialog_checkin_sign));
                }
                return;
            case 2:
                final LibraryFragment target3 = (LibraryFragment) this.target;
                Integer type4 = (Integer) object;
                // The emitted Integer is an index into the rows of the tab shown: the books, or
                // (mode 2) the videos.
                boolean videos = ((ShelfViewModel) target3.vm).loadMode.getValue() == 2;
                // An index outside the adapter's data throws from get().
                Object row = (videos ? target3.favoriteAdapter : target3.libraryAdapter).getData().get(type4);
                // Videos keep checked through a getter and books as a public field, but both are
                // the ObservableInt the item's view binds to.
                ObservableInt checked = videos ? ((EpisodeFavBean) row).getChecked() : ((LibraryBean) row).checked;
                // In edit mode a tap switches checked between 1 and 2 and recounts the selection
                // instead of opening the row. If editMode has no value, the exception is
                // swallowed and the row opens.
                try {
                    if (((ShelfViewModel) target3.vm).selectMode.getValue().booleanValue()) {
                        if (checked.get() == 1) {
                            checked.set(2);
                        } else {
                            checked.set(1);
                        }
                        target3.updateSelectedCount();
                        return;
                    }
                } catch (Exception ignored) {
                }
                // A video opens in the player at the series.
                if (videos) {
                    Bundle arguments = new Bundle();
                    arguments.putInt("video_id", ((EpisodeFavBean) row).getId());
                    target3.navigateSafely(R.id.action_discover2videoPlayer, arguments);
                    return;
                }
                LibraryBean item = (LibraryBean) row;

                // The last chapter number is remembered per book, so book 42 is stored under the
                // key "b42-last-chaptenum".
                String format = String.format("b%s-last-chaptenum", Integer.valueOf(item.getBookId()));
                AppPrefs.getInstance().put(format, item.getChapteNum());
                // The reader gets the book, the chapter to open and where the open came from; the
                // source params become JSON, such as {"bookId":42}.
                Bundle bundle = new Bundle();
                bundle.putInt("book_id", item.getBookId());
                bundle.putInt("chapter_id", item.getChapteId());
                bundle.putString("source_path", "lib_book");
                HashMap hashMap4 = new HashMap();
                hashMap4.put("bookId", item.getBookId());

                bundle.putString("source_params", JsonParser.toJson(hashMap4));
                Intent intent3 = new Intent(target3.getContext(), ReadActivity.class);
                intent3.putExtras(bundle);
                // The helper starts the activity only when the intent is non-null.
                safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(target3, intent3);
                ClickNotifier clickNotifier = ClickNotifier.Shared.instance;
                int bookId = item.getBookId();
                // Reports the open to the server with source code 16; the result goes to
                // ClickBookObserver with the shared ClickNotifier.
                ApiServices.getInstance().clickBook(bookId, 16).subscribe(new ClickBookObserver(clickNotifier));
                // The analytics event records the book id under the "shelfBook" action with the
                // fragment's page tracker.
                Analytics.InstanceHolder.INSTANCE.logAction("shelfBook", String.valueOf(item.getBookId()), "book_id", target3.getPageTracker());
                return;
            case 3:
                final MainContainerFragment target4 = (MainContainerFragment) this.target;
                Integer type2 = (Integer) object;
                // Passing false pops back to fragment_main but keeps it on the stack, so the main
                // screen shows before the tab index is posted.
                target4.nav().popBackStack(R.id.fragment_main, false);
                MainViewModel vm2 = (MainViewModel) target4.vm;
                vm2.selectedTab.postValue(type2);
                break;
            case 4:
                final MineFragment target5 = (MineFragment) this.target;
                UserStatusBean bean = (UserStatusBean) object;
                // The check-in flag is posted to the view model's loading-state LiveData.
                MutableLiveData<Boolean> checkInState = ((MineViewModel) target5.vm).getLoadingState();
                Integer checkinShow = bean.getCheckinShow();
                boolean z = true;
                // Only an exact 1 shows check-in: 1 posts true, while 0, 2 or null post false.
                if (checkinShow == null || checkinShow.intValue() != 1) {
                    z = false;
                }
                checkInState.postValue(z);
                break;
            case 5:
                final SplashActivity target6 = (SplashActivity) this.target;
                // Any emitted value moves the splash screen on to the main screen; the value
                // itself is not read.
                target6.gotoMain(null);
                return;
            case 6:
                final MidPayActivity target7 = (MidPayActivity) this.target;
                Boolean billing = (Boolean) object;
                // The billing flag is only logged.
                Log.d(target7.getTAG(), "mid pay billing:" + billing);
                return;
            default:
                final VoucherFragment target8 = (VoucherFragment) this.target;
                Integer integer = (Integer) object;
                // The value is a 0-based tab position and selectedTab is 1-based, so position 1
                // maps to tab 2. Vouchers reload only when the tab actually changes.
                if (((VoucherViewModel) target8.vm).selectedTab != (integer + 1)) {
                    VoucherViewModel vm = (VoucherViewModel) target8.vm;
                    // tabType is set to 1 before the reload, together with the new tab.
                    vm.tabType = 1;
                    vm.selectedTab = integer + 1;
                    ((VoucherViewModel) target8.vm).loadVouchers();
                    break;
                }
                break;
        }
    }

    /**
     * Logs a fixed message, then starts the activity from the fragment; a null intent returns
     * after the log without starting anything.
     */
    public static void safedk_Fragment_startActivity_d519b2d71bdac81b1d20f350086c68e6(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
