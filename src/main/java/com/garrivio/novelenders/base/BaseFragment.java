/*
 * Adds page tracking, status bar mode, loading dialogs, toasts, keyboard and navigation helpers to
 * the data-binding fragment base. After the view exists, onViewCreated wires the view model's
 * dialog events, then calls the subclass hooks initListeners and processLogic in that order. The
 * first onResume builds a ReadRecord from the class name and arguments and logs a page view. Each
 * resume to pause interval after that is added to the record's timestamp. Starting an activity or
 * navigating stores this record in Analytics.lastPage beforehand.
 */
package com.garrivio.novelenders.base;

import app.analytics.Analytics;
import app.analytics.ReadRecord;
import app.analytics.ReaderArgs;
import app.dialog.LoadingDialogFragment;
import app.notification.StatusBarHelper;
import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.garrivio.novelenders.R;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingFragment<V, VM> {
    /**
     * Static, so one handler serves every instance; the no-argument constructor binds it to the
     * looper of the thread that first initializes this class.
     */
    private  static final Handler HANDLER = new Handler();
    /**
     * Start in milliseconds of the current visible interval; restamped on each resume and after
     * each pause.
     */
    private long pageStartTs;
    /**
     * Once true, later delayed callbacks skip loadInitData, so it runs at most once per instance
     * while this stays set.
     */
    public boolean mAnimationLoaded;
    /**
     * Makes onFragmentFirstVisible, and so page tracker creation, run only on the first onResume
     * of this instance.
     */
    private boolean isVisited = false;

    /**
     * Stays null until the first onResume; the timing methods do nothing while it is null.
     */
    private ReadRecord pageTracker;
    /**
     * Records this page as Analytics.lastPage and marks the options with "is_skip_tracker".
     * A null options becomes a new Bundle, so super always gets non-null options. This runs even
     * when the intent is null.
     */
    private Bundle getBundle(Bundle bundle) {
        Analytics.lastPage = pageTracker;
        bundle = bundle == null ? new Bundle() : bundle;
        bundle.putBoolean("is_skip_tracker", true);
        return bundle;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        options = getBundle(options);
        if(intent == null) return;
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        options = getBundle(options);
        if(intent == null) return;
        super.startActivity(intent, options);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers use the view lifecycle owner, so they stop when the view is destroyed;
        // registering them before processLogic lets dialog events sent there be shown.
        registerUIChangeLiveDataCallBack();
        initListeners();
        processLogic();
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        /* load the initial data once, after the transition animation has had time to run */
        HANDLER.postDelayed(() -> loadAnimationOnce(), 280);
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    private void loadAnimationOnce() {
        if(!mAnimationLoaded){
            mAnimationLoaded = true;
            loadInitData();
        }
    }

    /**
     * Empty by default; subclasses override it to load data once the transition delay has passed.
     */
    public void loadInitData() {

    }

    private void registerUIChangeLiveDataCallBack() {
        vm.getUC().getShowDialogEvent().observe(getViewLifecycleOwner(), s -> showLoadingDialog());
        vm.getUC().getDismissDialogEvent().observe(getViewLifecycleOwner(), unused -> dismissLoadingDialog());
    }

    /**
     * Read by handleStatusBar on every resume; subclasses return false to turn light status bar
     * mode off.
     */
    public boolean detectiveLightMode() {
        return true;
    }

    public void handleStatusBar() {
        if(detectiveLightMode()) {
            StatusBarHelper.setLightMode(mActivity.getWindow(), true);
        } else {
            StatusBarHelper.setLightMode(mActivity.getWindow(), false);
        }
    }

    public ReadRecord getPageTracker() {
        return pageTracker;
    }

    private void initPageTracker() {
        pageStartTs = System.currentTimeMillis();
        pageTracker = AppUtils.resolvePageName(getClass().getSimpleName());
        // Any exception here, such as one from a fragment with no arguments, is swallowed; fields
        // set before it keep their values and the page view below is still logged.
        try { Bundle args = getArguments();
            pageTracker.extras = new ReaderArgs(args);
            if(args.containsKey("source_path")) {
                pageTracker.title = args.getString("source_path");
            }
            if(args.containsKey("source_params")) {
                pageTracker.source = args.getString("source_params");
            }
            if(args.containsKey("page_source")) {
                // get returns an Object, so toString accepts non-string values; a null value under
                // this key throws and lands in the catch.
                pageTracker.url = args.get("page_source").toString();
            }
        } catch(Exception e)  {
        }
        Analytics.InstanceHolder.INSTANCE.logPageView(pageTracker);
    }

    private void trackerOnResume() {
        if(pageTracker != null) {
            // Restarting the clock here keeps time spent paused out of the total.
            pageStartTs = System.currentTimeMillis();
        }
    }

    private void trackerOnStop() {
        if(pageTracker != null) {
            // Example: resumed at 1000 ms and paused at 4000 ms adds 3000 ms to the record's
            // accumulated timestamp.
            pageTracker.timestamp += System.currentTimeMillis() - pageStartTs;
            pageStartTs = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before trackerOnResume so the tracker exists by the time timing starts; an override
        // of onFragmentFirstVisible that skips super leaves tracking off for good.
        if(!isVisited){
            isVisited = true;
            onFragmentFirstVisible();
        }
        trackerOnResume();
        handleStatusBar();
    }

    public void onFragmentFirstVisible() { initPageTracker(); }

    @Override
    public void onPause() {
        super.onPause();
        trackerOnStop();
    }

    public void showLongToast(String message) {
        // Uses mActivity, which onAttach sets, so calling this before attachment throws.
        Toast.makeText(mActivity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public void showLongToast(int resId) {
        showLongToast(mActivity.getApplicationContext().getString(resId));
    }

    public void showShortToast(String message) {
        Toast.makeText(mActivity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(int resId) {
        showShortToast(mActivity.getApplicationContext().getString(resId));
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View decorView = mActivity.getWindow().getDecorView();
        View rootView = decorView.getRootView();

        if (rootView != null) {
            imm.hideSoftInputFromWindow(rootView.getApplicationWindowToken(), 0);
        }
    }

    public void toggleSoftInput() {
        ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public NavController nav() {
        return NavHostFragment.findNavController(this);
    }

    public void navigateSafely(int rid, Bundle args) {
        try {
            // Set before navigating, so the source page is recorded even when navigate fails.
            Analytics.lastPage = pageTracker;
            nav().navigate(rid, args);
        } catch (Exception e) {
            // Navigation errors, such as an id not valid from the current destination, are printed
            // rather than thrown.
            e.printStackTrace();
        }
    }

    public void navigateSafely(int rid) {
        try {
            navigateSafely(rid, null);
        } catch (Exception e) {
        }
    }

    public void goBack() {
        nav().navigateUp();
        hideSoftInput();
    }

    public void showLoadingDialog() {
        try {
            // The loading_text string is the tag: an instance already registered under it is
            // reused, otherwise a new one is created; any exception while creating or showing is
            // ignored.
            LoadingDialogFragment loadingDialog = (LoadingDialogFragment) getFragment(getString(R.string.loading_text), LoadingDialogFragment.class);
            loadingDialog.show(getParentFragmentManager(), getResources().getString(R.string.loading_text));
        } catch (Exception e) {
        }
    }

    public void dismissLoadingDialog() {
        try {
            // Looks the dialog up by the same tag used in showLoadingDialog;
            // dismissAllowingStateLoss also works after state has been saved.
            LoadingDialogFragment loadingDialog = (LoadingDialogFragment) getParentFragmentManager().findFragmentByTag(getResources().getString(R.string.loading_text));
            if (loadingDialog != null) {
                loadingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The cast to F is unchecked; creating a new instance needs a public no-argument constructor.
     */
    public <F extends Fragment> F getFragment(String tag, Class<?> clazz) throws Fragment.InstantiationException, IllegalAccessException, java.lang.InstantiationException {
        F fragment = (F) getParentFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = (F) clazz.newInstance();
        }
        return fragment;
    }

    public <F extends Fragment> F getFragment(String tag, Class<?> clazz, Bundle bundle) throws Fragment.InstantiationException, IllegalAccessException, java.lang.InstantiationException {
        F fragment = (F) getParentFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = (F) clazz.newInstance();
            // The bundle is applied only to a newly created fragment; one found by tag keeps its
            // existing arguments.
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Called from onViewCreated after initListeners.
     */
    public abstract void processLogic();

    public abstract void initListeners();

    public void openUrlInBrowser(String url) {
        Uri uri = Uri.parse(url);
        // Goes through the startActivity override, so Analytics.lastPage is also recorded; throws
        // if no app can handle the URI.
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
