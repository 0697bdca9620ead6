/*
 * Shows the user's library as two lists, books when loadMode is 1 and favorites otherwise, and
 * keeps both in step with the ShelfViewModel (vm). getDataBindingConfig creates the adapters and
 * the click proxy, so it must run before processLogic, which attaches a header view to each
 * adapter. initListeners ties LiveData observers to the view lifecycle. They handle entering and
 * leaving multi-select mode, which also animates bars in the parent fragment, and run a one-second
 * countdown for a new-user discount. They also copy shared user and ad state into vm. Each resume
 * reloads the list of the current mode, and selection counts are taken by updateSelectedCount.
 */
package com.garrivio.novelenders.ui.librarys;

import com.garrivio.novelenders.BR;
import app.main.observers.MainViewModel;

import app.notification.NotificationPermissionHelper;
import app.notification.AppPrefs;
import app.notification.DensityUtil;

import handler.BindingClickHandler;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.discover.LiveDataObserver;

import discover.ShelfObserver;
import app.bookinfo.observer.ChangeObserver;
import app.discover.DiscoverAdapter2;
import app.discover.DiscoverItemClickListener;

import app.dialog.CountdownConsumer;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.BaseClickProxy;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.LibraryBean;
import com.garrivio.novelenders.pojo.NewUserDiscountBean;
import com.garrivio.novelenders.pojo.OpenAdStatusBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.pojo.UserStatusBean;
import com.garrivio.novelenders.pojo.video.EpisodeFavBean;
import com.garrivio.novelenders.ui.web.WebViewActivity;
import com.garrivio.novelenders.utils.ToastUtils;
import com.garrivio.novelenders.widget.WrapContentLinearLayoutManager;

import app.checkin.DiscoverObserver;
import app.checkin.ShelfViewModel;
import app.checkin.AdWatchTimesObserver;
import app.checkin.SignCheckObserver;
import app.checkin.LibraryAdapter;
import app.checkin.SeriesListObserver;

import app.rx.CountdownFilter;

import adapter.BaseRecyclerAdapter;

import app.databinding.LibraryBinding;
import app.databinding.HistoryListBinding;
import app.databinding.LibraryItemBinding2;
import app.databinding.ListUtils;

import app.library.ads.BannerLayoutManager;
import app.library.ads.SeriesClickListener;
import app.library.ads.LibraryLayoutManager;

import app.viewmodel.AppViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * vm, mBinding and mActivity are not declared here, so they are inherited from BaseFragment.
 */
public class LibraryFragment extends BaseFragment<LibraryItemBinding2, ShelfViewModel> {
    /** Read (and dropped) by the countdown consumer. */
    public static final int INITIAL_ZERO = 0;

    /**
     * libraryAdapter is bound as BR.adapter for the book list and favoriteAdapter as
     * BR.adapterVideo for the favorites list; both are created in getDataBindingConfig and get
     * their headers in processLogic.
     */
    public LibraryAdapter libraryAdapter, favoriteAdapter;
    public ClickProxy clickProxy;
    /**
     * Adapter for the recommendation row inside the book-list header, created in processLogic with
     * a DiscoverItemClickListener.
     */
    public DiscoverAdapter2 discoverAdapter;
    public int currentIndex = 0;
    /** Failed rewarded-ad loads in a row; the ad listener gives up after three. */
    public int loadCount = 0;
    /** The shelf list adapter, whose rows the scroll report reads. */
    public LibraryAdapter headerSection;
    /**
     * Holds the LibraryLayoutManager that processLogic sets on the book header's RecyclerView.
     */
    public WrapContentLinearLayoutManager layoutManager;
    /**
     * Subscription of the one-second discount ticker; it is replaced on each new discount value
     * and disposed when the view is destroyed.
     */
    private Disposable countdownDisposable;


    @Override
    public DataBindingConfig getDataBindingConfig() {
        // headerSection is set to the same instance as libraryAdapter, so both fields point at one
        // adapter.
        libraryAdapter = new LibraryAdapter();
        headerSection = libraryAdapter;
        favoriteAdapter = new LibraryAdapter();
        clickProxy = new ClickProxy(this);
        return new DataBindingConfig(R.layout.fragment_library, BR.vm)
                .addBindingParam(BR.adapter, libraryAdapter)
                .addBindingParam(BR.adapterVideo, favoriteAdapter)
                .addBindingParam(BR.proxy, clickProxy)
                .addBindingParam(BR.refreshListener, new BindingClickHandler() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout v) {
                        // Pull-to-refresh reloads only the list of the current mode: mode 1 calls
                        // loadBookShelf(true), while resume and switchMode pass false; any other
                        // mode reloads favorites.
                        int mode = vm.loadMode.getValue();
                        if (mode == 1) {
                            vm.loadBookShelf(true);
                        } else {
                            vm.loadFavorites();
                        }
                    }
                });
    }

    @Override
    public void initListeners() {
        // Registered on the view lifecycle, so the countdown is disposed on view ON_DESTROY and
        // the data reloads on each view ON_RESUME.
        getViewLifecycleOwner().getLifecycle().addObserver(new LibraryObserver());
        // The same observer class also serves deleteEvent, built with 1 instead of 0.
        vm.notifyStatus.observe(getViewLifecycleOwner(), new app.library.ads.LibraryObserver(this, 0));

        vm.bookShelfData.observe(getViewLifecycleOwner(), new ShelfObserver(this));
        vm.changeEvents.observe(getViewLifecycleOwner(), new ChangeObserver(this));

        // true enters select mode and false leaves it; each path touches only the list that
        // matches loadMode and skips it if that list or its data is null.
        vm.selectMode.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (!b) {
                    if (vm.loadMode.getValue() == 1) {
                        if (vm.bookShelfData.getValue() != null && vm.bookShelfData.getValue().data != null) {
                            // Leaving resets every item's checked state to 0, while entering sets
                            // it to 1; updateSelectedCount counts only state 2, so neither path
                            // leaves an item counted as selected.
                            Iterator<LibraryBean> it = ListUtils.subListIterator(vm.bookShelfData.getValue().data, 0);
                            while (it.hasNext()) {
                                LibraryBean next = it.next();
                                next.checked.set(0);
                            }
                        }
                    } else {
                        if (vm.favoritesData.getValue() != null && vm.favoritesData.getValue().data != null) {
                            Iterator<EpisodeFavBean> it = ListUtils.subListIterator(vm.favoritesData.getValue().data, 0);
                            while (it.hasNext()) {
                                EpisodeFavBean next = it.next();
                                next.getChecked().set(0);
                            }
                        }
                    }
                    // Pull-to-refresh is turned back on and the select-all box is unchecked and
                    // disabled.
                    mBinding.refreshLayout.setEnableRefresh(true);
                    mBinding.checkBox.setEnabled(false);
                    mBinding.checkBox.setChecked(false);
                    // The animated bars belong to the parent fragment's view and are looked up by
                    // id; with no parent view nothing moves.
                    if (getParentFragment() != null) {
                        View view = getParentFragment().getView();
                        if (view != null) {
                            final View tabLayout = view.findViewById(R.id.tabLayout);
                            final View clSelectAll = view.findViewById(R.id.clSelectAll);
                            final View clEdit = view.findViewById(R.id.clEdit);
                            // An exception in any animator, for example when an id is not found
                            // and the view is null, skips the animators after it in this block.
                            try {
                                // On exit clSelectAll slides down by its own height, clEdit moves
                                // up by 100 dp, and tabLayout returns to 0. Each animation takes
                                // 300 ms at a linear rate.
                                ObjectAnimator hophophop = ObjectAnimator.ofFloat(clSelectAll, "translationY", clSelectAll.getHeight());
                                hophophop.setInterpolator(new LinearInterpolator());
                                hophophop.setDuration(300);
                                hophophop.start();

                                ObjectAnimator selectAllHide = ObjectAnimator.ofFloat(clEdit, "translationY", -DensityUtil.dpToPx(100.0F));
                                selectAllHide.setInterpolator(new LinearInterpolator());
                                selectAllHide.setDuration(300);
                                selectAllHide.start();


                                ObjectAnimator editAllHide = ObjectAnimator.ofFloat(tabLayout, "translationY", 0);
                                editAllHide.setInterpolator(new LinearInterpolator());
                                editAllHide.setDuration(300);
                                editAllHide.start();

                            } catch (Exception e) {
                                // animation failures are ignored
                            }
                        }
                    }
                } else {
                    // Entering needs a parent fragment; without one even the checked states stay
                    // unchanged.
                    if (getParentFragment() != null) {
                        if (vm.loadMode.getValue() == 1) {
                            if (vm.bookShelfData.getValue() != null && vm.bookShelfData.getValue().data != null) {
                                Iterator<LibraryBean> it = ListUtils.subListIterator(vm.bookShelfData.getValue().data, 0);
                                while (it.hasNext()) {
                                    LibraryBean next = it.next();
                                    next.checked.set(1);
                                }
                                // selectedCount is reset to 0 only when the list data exists.
                                vm.selectedCount.postValue(0);
                            }
                        } else {
                            if (vm.favoritesData.getValue() != null && vm.favoritesData.getValue().data != null) {
                                Iterator<EpisodeFavBean> it = ListUtils.subListIterator(vm.favoritesData.getValue().data, 0);
                                while (it.hasNext()) {
                                    EpisodeFavBean next = it.next();
                                    next.getChecked().set(1);
                                }
                                vm.selectedCount.postValue(0);
                            }
                        }
                        // While selecting, refresh is off and the select-all box can be used.
                        mBinding.refreshLayout.setEnableRefresh(false);
                        mBinding.checkBox.setEnabled(true);
                        View view = getParentFragment().getView();
                        if (view != null) {
                            final View tabLayout = view.findViewById(R.id.tabLayout);
                            final View clSelectAll = view.findViewById(R.id.clSelectAll);
                            final View clEdit = view.findViewById(R.id.clEdit);
                            try {
                                // Entry reverses the exit moves: clSelectAll and clEdit go to 0,
                                // and tabLayout slides down by its own height.
                                ObjectAnimator hophophop = ObjectAnimator.ofFloat(clSelectAll, "translationY", 0);
                                hophophop.setInterpolator(new LinearInterpolator());
                                hophophop.setDuration(300);
                                hophophop.start();

                                ObjectAnimator selectAllHide = ObjectAnimator.ofFloat(clEdit, "translationY", 0);
                                selectAllHide.setInterpolator(new LinearInterpolator());
                                selectAllHide.setDuration(300);
                                selectAllHide.start();


                                ObjectAnimator editAllHide = ObjectAnimator.ofFloat(tabLayout, "translationY", tabLayout.getHeight());
                                editAllHide.setInterpolator(new LinearInterpolator());
                                editAllHide.setDuration(300);
                                editAllHide.start();
                            } catch (Exception e) {
                                // animation failures are ignored
                            }
                        }
                    }
                }
            }
        });


        vm.bookInfoEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(this));
        vm.deleteEvent.observe(getViewLifecycleOwner(), new app.library.ads.LibraryObserver(this, 1));

        mBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });


        // The discount comes from the activity-scoped MainViewModel, so every fragment of that
        // activity sees the same value.
        MainViewModel mainSharedViewModel = getActivityScopeViewModel(MainViewModel.class);
        mainSharedViewModel.newUserDiscount.observe(getViewLifecycleOwner(), new Observer<NewUserDiscountBean>() {
            @Override
            public void onChanged(NewUserDiscountBean userDiscountBean) {
                // A null discount hides the countdown and leaves the previous ticker running.
                if (userDiscountBean == null) {
                    vm.countdownVisible.postValue(false);
                    return;
                }
                // Stored on vm so that openShareWebPage can read its target data later.
                vm.newUserDiscount = userDiscountBean;
                if (userDiscountBean.getType() == 0) {
                    if (userDiscountBean.getPayData().getCountDown() > 0) {
                        vm.discountIcon.postValue(userDiscountBean.getIcon());
                        // Seconds left, taken as getCountDown minus the current time in whole
                        // seconds. Example: getCountDown 5060 and a clock of 5000500 ms give 5060
                        // - 5000 = 60 seconds.
                        final long quantum = userDiscountBean.getPayData().getCountDown() - System.currentTimeMillis() / 1000;
                        if (quantum > 0) {
                            vm.countdownVisible.postValue(true);
                        } else {
                            vm.countdownVisible.postValue(false);
                        }
                        // Disposing the previous ticker keeps only one countdown running when the
                        // discount is posted again.
                        if (countdownDisposable != null) {
                            countdownDisposable.dispose();
                        }
                        // interval emits 0, 1, 2, … once a second, starting at once, and each tick
                        // is delivered on the main thread. CountdownFilter decides when the stream
                        // ends, and CountdownConsumer gets each tick together with quantum.
                        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .takeWhile(new CountdownFilter(quantum, 3))
                                .subscribe(new CountdownConsumer(LibraryFragment.this, quantum));
                        return;
                    }
                }
                // Reached when the discount type is not 0 or getCountDown is not positive.
                vm.countdownVisible.postValue(false);
            }
        });

        // getApplicationScopeViewModel supplies the shared AppViewModel, whose user and ad state
        // is copied into this fragment's vm.
        AppViewModel activityScopeViewModel = getApplicationScopeViewModel(AppViewModel.class);
        activityScopeViewModel.userStatus.observe(getViewLifecycleOwner(), new Observer<UserStatusBean>() {
            @Override
            public void onChanged(UserStatusBean bean) {
                // The check-in entry is shown only when getCheckinShow() is exactly 1; any other
                // value hides it.
                vm.checkinVisible.postValue(bean.getCheckinShow() == 1);
            }
        });

        activityScopeViewModel.openAdStatus.observe(getViewLifecycleOwner(), new Observer<OpenAdStatusBean>() {
            @Override
            public void onChanged(OpenAdStatusBean bean) {
                // The incentive entry is shown only when getIncentiveAd() is exactly 1.
                vm.incentiveVisible.postValue(bean.getIncentiveAd() == 1);
            }
        });

        activityScopeViewModel.loginEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loginEvent) {
                vm.loginStatus.postValue(loginEvent);
            }
        });

        activityScopeViewModel.userInfo.observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                Log.d("userInfo", "library observe user change");
                // Any change to the shared user info makes vm recompute its bind state.
                vm.refreshBindState();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // notify_add_book_success works as a one-shot flag: the notification dialog is shown once
        // and the flag is saved back as false, so the next resume skips it.
        final SharedPreferences prefs = AppPrefs.getInstance().prefs;
        if (prefs.getBoolean("notify_add_book_success", false)) {
            NotificationPermissionHelper.Companion.showNotifyDialog(mActivity, 1, getPageTracker(), null);
            androidx.core.app.BooleanSetting.save(AppPrefs.getInstance().prefs, "notify_add_book_success", false);
        }

        // The tooltip state is computed again on every resume and reaches the observer registered
        // in initListeners.
        vm.notifyStatus.postValue(NotificationPermissionHelper.Companion.shouldShowTooltip(mActivity, 6, getPageTracker()));
    }


    @Override
    public boolean detectiveLightMode() {
        return false;
    }

    /**
     * Inner class, so its handlers read the fragment's vm and countdownDisposable directly.
     */
    public class LibraryObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void ON_DESTROY() {
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
                // Set to null after disposal so that later null checks skip it.
                countdownDisposable = null;
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void ON_RESUME() {
            // The sign-in state is requested on every resume, whatever the mode.
            ApiServices.getInstance().signInState().subscribe(new SignCheckObserver(vm));
            int mode = vm.loadMode.getValue();
            // In book mode the shelf, recommendations, series list and watch times are all
            // refreshed; in any other mode only the favorites reload.
            if (mode == 1) {
                vm.loadBookShelf(false);
                ApiServices.getInstance().getModuleRecommend(6, null).subscribe(new DiscoverObserver(vm));
                ApiServices.getInstance().getHomeVideo().subscribe(new SeriesListObserver(vm));
                ApiServices.getInstance().getWatchTimes(0, 0).subscribe(new AdWatchTimesObserver(vm));
            } else {
                vm.loadFavorites();
            }
        }
    }

    // Counts the items marked as checked (state 2), publishes the count and syncs the select-all box.
    public int updateSelectedCount() {
        // Expects the current mode's data to be loaded, since it reads data without a null check.
        // Example: with 3 items all in state 2, the count is 3 and the box gets checked; with an
        // empty list the count is 0 and the box stays unchecked because count must be above 0.
        int mode = vm.loadMode.getValue();
        if (mode == 1) {
            int count = 0;
            Iterator<LibraryBean> it = ListUtils.subListIterator(vm.bookShelfData.getValue().data, 0);
            while (it.hasNext()) {
                LibraryBean next = it.next();
                if (next.checked.get() == 2) {
                    count++;
                }
            }

            vm.selectedCount.postValue(count);
            if (count > 0 && count == vm.bookShelfData.getValue().data.size()) {
                mBinding.checkBox.setChecked(true);
            } else mBinding.checkBox.setChecked(false);
            // The count is also returned to the caller, on top of being posted to selectedCount.
            return count;
        } else {
            int count = 0;
            Iterator<EpisodeFavBean> it = ListUtils.subListIterator(vm.favoritesData.getValue().data, 0);
            while (it.hasNext()) {
                EpisodeFavBean next = it.next();
                if (next.getChecked().get() == 2) {
                    count++;
                }
            }

            vm.selectedCount.postValue(count);
            if (count > 0 && count == vm.favoritesData.getValue().data.size()) {
                mBinding.checkBox.setChecked(true);
            } else mBinding.checkBox.setChecked(false);
            return count;
        }
    }

    @Override
    public void processLogic() {

        // The header is inflated with no parent because the adapter attaches it; it binds
        // clickProxy, discoverAdapter and vm.
        LibraryBinding headBing = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.head_library, null, false);
        discoverAdapter = new DiscoverAdapter2(2);
        discoverAdapter.setOnItemClickListener(new DiscoverItemClickListener(this));

        layoutManager = new LibraryLayoutManager(this, mActivity, 0, false);
        headBing.recyclerView.setLayoutManager(layoutManager);

        headBing.setLifecycleOwner(this);
        headBing.setLibrary(clickProxy);
        headBing.setFilter(discoverAdapter);
        headBing.setCategory(vm);
        // Bindings are applied at once so that the header shows its bound values before it is
        // added to the adapter.
        headBing.executePendingBindings();
        libraryAdapter.setHeaderWithEmptyEnable(true);
        // The book header is added with explicit extra arguments, while the favorites header below
        // uses the one-argument form.
        libraryAdapter.addHeaderView(headBing.getRoot(), -1, 1);


        // The favorites header works the same way, with its own series adapter and a
        // BannerLayoutManager; seriesAdapter is local and reachable only through this binding.
        HistoryListBinding headBing2 = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.head_library2, null, false);
        DiscoverAdapter2 seriesAdapter = new DiscoverAdapter2(1);
        seriesAdapter.setOnItemClickListener(new SeriesClickListener(this));
        BannerLayoutManager lManager = new BannerLayoutManager(this, mActivity, 0, false);
        headBing2.recyclerView.setLayoutManager(lManager);
        headBing2.setLifecycleOwner(this);
        headBing2.setHeader(seriesAdapter);
        headBing2.setItem(vm);
        headBing2.executePendingBindings();
        favoriteAdapter.setHeaderWithEmptyEnable(true);
        // index and orientation fall back to the adapter's defaults
        favoriteAdapter.addHeaderView(headBing2.getRoot());
    }

    /**
     * Returns true and shows a toast with the seconds left while a cooldown is active. The
     * cooldown depends on the stored index: 4 or more gives 120000 ms, 2–3 gives 60000 ms, and 0–1
     * gives none.
     */
    public boolean isReadAdCoolingDown() {
        SharedPreferences prefs = AppPrefs.getInstance().prefs;

        long lastTimestamp = prefs.getLong("read_lib_last_time", -1);
        long now = System.currentTimeMillis() - lastTimestamp;
        int index = prefs.getInt("read_lib_last_index", -1);
        // An index of -1 means none is stored, so there is no cooldown.
        if (index > -1) {
            long defineTimeout = 0;
            if (index >= 4) {
                defineTimeout = 2 * 1000 * 60;
            } else if (index >= 2 && index <= 3) {
                defineTimeout = 1000 * 60;
            }
            // Example: index 2 and a last time 20000 ms ago give 60000 > 20000, so the toast shows
            // 40 seconds and the method returns true.
            if (defineTimeout > now) {
                ToastUtils.show(String.format(getString(R.string.read_purchase_read_ad_tip), (defineTimeout - now) / 1000));
                return true;
            }
        }
        return false;
    }

    /**
     * Its methods are reached from layouts through BR.proxy and the book header's setLibrary
     * binding.
     */
    public class ClickProxy extends BaseClickProxy<LibraryFragment> {

        public ClickProxy(LibraryFragment reference) {
            super(reference);
        }

        public void switchMode(int mode) {
            // postValue is asynchronous, so observers of loadMode may still see the old value
            // while the load starts. Modes other than 1 and 2 are posted but load nothing.
            vm.loadMode.postValue(mode);
            if (mode == 1) {
                vm.loadBookShelf(false);
            } else if (mode == 2) {
                vm.loadFavorites();
            }
        }

        public void openShareWebPage(View view) {
            // Needs a stored discount whose target data has a non-null "url"; otherwise the tap
            // does nothing.
            if (vm.newUserDiscount != null && vm.newUserDiscount.getTargetData() != null) {
                if (vm.newUserDiscount.getTargetData().get("url") != null) {
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, "share_content");
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    // The page always gets second_page_source "9" first, so a key of the same name
                    // in the target data overwrites it.
                    Bundle extras = com.applovin.impl.sdk.StringBundle.of("second_page_source", "9");
                    Iterator<Map.Entry<String, Object>> iterator = vm.newUserDiscount.getTargetData().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Object> next = iterator.next();
                        // Each value is turned into text with String.valueOf, so a null value is
                        // passed on as "null".
                        extras.putString(next.getKey(), String.valueOf(next.getValue()));
                    }
                    intent.putExtras(extras);
                    // Starts the web page with a scene transition that uses the tapped view as the
                    // shared element named "share_content".
                    ContextCompat.startActivity(mActivity, intent, options.toBundle());
                }
            }
        }
    }

}
