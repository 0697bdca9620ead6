/*
 * Base for data-bound activities. onCreate runs page-tracking setup, then the view-model UI event
 * observers, then status bar styling, and then the subclass hooks initViews, initListeners and
 * processLogic. A ReadRecord for the page is built from the intent extras and logged as a page
 * view. Its timestamp adds up visible time across pause and resume. Launches with options pass
 * through getBundle, which marks this page as Analytics.lastPage unless the options ask to skip
 * tracking. The launches then reach the framework through static helpers that ignore null intents.
 * The class also offers loading-dialog, toast, fragment lookup and navigation helpers.
 */
package com.garrivio.novelenders.base;

import app.analytics.Analytics;
import app.analytics.ReadRecord;
import app.analytics.ReaderArgs;
import app.dialog.LoadingDialogFragment;
import notification.StatusBarColorUtils;
import app.notification.StringUtils;
import app.statusbar.StatusBarHelper;
import app.util.AppUtils;
import ui.statusbar.StatusBarUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.utils.LocaleUtils;
import com.garrivio.novelenders.utils.ToastUtils;
import com.safedk.android.utils.Logger;

public abstract class BaseActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends DataBindingActivity<VB, VM> {
    /**
     * Wall-clock milliseconds when the current visible stretch began. It is reset on resume and
     * after each pause.
     */
    private long pageStartTs;
    /**
     * Built once in onCreate. The resume and pause hooks check it for null.
     */
    private ReadRecord pageTracker;

    /**
     * A null bundle always records the page. A bundle records it unless it holds is_skip_tracker
     * set to true. The bundle comes back unchanged so it can go straight to the launch.
     */
    private Bundle getBundle(Bundle bundle) {
        if (bundle == null) {
            Analytics.lastPage = this.pageTracker;
        } else if (!bundle.containsKey("is_skip_tracker") || !bundle.getBoolean("is_skip_tracker", false)) {
            Analytics.lastPage = this.pageTracker;
        }
        return bundle;
    }

    private void initPageTracker() {
        this.pageStartTs = System.currentTimeMillis();
        // The record is keyed by the concrete subclass's simple class name, not by BaseActivity.
        this.pageTracker = AppUtils.resolvePageName(getClass().getSimpleName());
        // With no intent extras, extras is null and containsKey throws. The catch swallows that
        // and any other failure, so the page view is still logged with whatever fields were set.
        try {
            Bundle extras = getIntent().getExtras();
            this.pageTracker.extras = new ReaderArgs(extras);
            if (extras.containsKey("source_path")) {
                this.pageTracker.title = extras.getString("source_path");
            }
            if (extras.containsKey("source_params")) {
                this.pageTracker.source = extras.getString("source_params");
            }
            if (extras.containsKey("page_source")) {
                // Stored through toString() because the extra's type is not fixed to String.
                this.pageTracker.bookId = extras.get("page_source").toString();
            }
        } catch (Exception unused) {
        }
        // Logged on every onCreate, including when the activity is recreated.
        Analytics.InstanceHolder.INSTANCE.logPageView(this.pageTracker);
    }

    /**
     * The observers are tied to this activity's lifecycle. LiveData delivers events only while the
     * activity is started and removes the observers on destroy.
     */
    private void registerUIChangeLiveDataCallBack() {
        this.vm.getUC().getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String str) {
                BaseActivity.this.showLoadingDialog();
            }
        });
        this.vm.getUC().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void r1) {
                BaseActivity.this.dismissLoadingDialog();
            }
        });
        this.vm.getUC().getShowToastEvent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                // The event carries a string resource id, which is turned into text before the
                // toast is shown.
                ToastUtils.show(StringUtils.getString(num.intValue()));
            }
        });
    }

    private void trackerOnResume() {
        if (this.pageTracker != null) {
            // Restarts the visible-time window. It is skipped if no tracker exists.
            this.pageStartTs = System.currentTimeMillis();
        }
    }

    private void trackerOnStop() {
        ReadRecord readRecord = this.pageTracker;
        if (readRecord != null) {
            // Adds the elapsed visible stretch to the running total. For example, a total of 5000
            // with a start of 10000 and a pause at 13000 gives 5000 + 13000 - 10000 = 8000 ms.
            readRecord.timestamp = (System.currentTimeMillis() + readRecord.timestamp) - this.pageStartTs;
            // Resetting the start keeps the same stretch from being counted twice if this runs
            // again before the next resume.
            this.pageStartTs = System.currentTimeMillis();
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        // Every resource lookup in this activity goes through the context returned by
        // LocaleUtils.wrapContextWithLanguage.
        super.attachBaseContext(LocaleUtils.wrapContextWithLanguage(context));
    }

    /**
     * The return value picks the flag passed to setLightStatusBar in handleStatusBar. Subclasses
     * override it to change that choice.
     */
    public boolean detectiveLightMode() {
        return true;
    }

    public void dismissLoadingDialog() {
        try {
            // Uses the same "loading" tag as showLoadingDialog. dismissAllowingStateLoss still
            // works after state is saved, and any exception is swallowed.
            LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) getSupportFragmentManager().findFragmentByTag("loading");
            if (loadingDialogFragment != null) {
                loadingDialogFragment.dismissAllowingStateLoss();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Overload that creates a new fragment with no arguments bundle.
     */
    public <F extends Fragment> F getFragment(Class cls, String str) throws Exception {
        return (F) getFragment(cls, str, null);
    }

    public ReadRecord getPageTracker() {
        return this.pageTracker;
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    public void handleStatusBar() {
        StatusBarHelper statusBarHelper = StatusBarHelper.getInstance();
        // The helper's implementation is set up lazily on first use. Notch removal and immersive
        // mode run only if an implementation exists afterwards.
        if (statusBarHelper.implementation == null) {
            getWindow();
            statusBarHelper.initImplementation();
        }
        if (statusBarHelper.implementation != null) {
            StatusBarUtils.removeNotchViews(getWindow());
            StatusBarUtils.setImmersive(getWindow(), null);
        }
        if (detectiveLightMode()) {
            StatusBarColorUtils.setLightStatusBar(getWindow(), true);
        } else {
            StatusBarColorUtils.setLightStatusBar(getWindow(), false);
        }
    }

    public abstract void initListeners();

    public void initViews() {
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The subclass hooks run last, after tracking, UI observers and status bar setup, and in
        // the order views, listeners, logic.
        super.onCreate(bundle);
        initPageTracker();
        registerUIChangeLiveDataCallBack();
        handleStatusBar();
        initViews();
        initListeners();
        processLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the window on pause leaves out the time the activity is covered or in the
        // background.
        trackerOnStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackerOnResume();
    }

    public void openUrlInBrowser(String str) {
        // Goes through safeStartActivity, so the launch also passes the startActivity override and
        // its lastPage tracking.
        Uri parse = Uri.parse(str);
        safeStartActivity(this, new Intent("android.intent.action.VIEW", parse));
    }

    public abstract void processLogic();

    public void showActivity(Class<?> cls) {
        showActivity(cls, null);
    }

    /**
     * Reuses a fragment already tagged "loading" or creates a new one, then shows it under that
     * tag. Failures are only printed.
     */
    public void showLoadingDialog() {
        try {
            ((LoadingDialogFragment) getFragment(LoadingDialogFragment.class, "loading")).show(getSupportFragmentManager(), "loading");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLongToast(String str) {
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
    }

    public void showShortToast(String str) {
        Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle bundle) {
        // Every launch with options passes through getBundle first, so the last-page record is
        // updated before the framework call.
        safeStartActivityWithOptions(this, intent, getBundle(bundle));
    }

    @Override
    public void startActivityForResult(Intent intent, int i, @Nullable Bundle bundle) {
        safeStartActivityForResult(this, intent, i, getBundle(bundle));
    }

    public void toggleSoftInput() {
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, 2);
    }

    /**
     * An existing fragment with this tag is returned as is, and the bundle is ignored. Otherwise a
     * new one is built with its no-arg constructor and gets the bundle as arguments. The new
     * fragment is not added to the manager here.
     */
    public <F extends Fragment> F getFragment(Class<?> cls, String str, Bundle bundle) throws InstantiationException, IllegalAccessException {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(str);
        if (findFragmentByTag == null) {
            findFragmentByTag = (Fragment) cls.newInstance();
            if (bundle != null) {
                findFragmentByTag.setArguments(bundle);
            }
        }
        return (F) findFragmentByTag;
    }

    public void showActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        safeStartActivity(this, intent);
        // Called right after the launch so the enter animation applies to that transition.
        overridePendingTransition(R.anim.activity_in, R.anim.keep);
    }

    public void showLongToast(int i) {
        showLongToast(getApplicationContext().getString(i));
    }

    public void showShortToast(int i) {
        showShortToast(getApplicationContext().getString(i));
    }

    /**
     * Launches the target, then finishes this activity so it leaves the back stack.
     */
    public void skipActivity(Class<?> cls) {
        showActivity(cls);
        finish();
    }

    public void skipActivity(Class<?> cls, Bundle bundle) {
        showActivity(cls, bundle);
        finish();
    }

    /**
     * A null intent is skipped without error. The cast requires the activity to be a BaseActivity.
     */
    public static void safeStartActivityWithOptions(Activity activity, Intent intent, Bundle bundle) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent != null) {
            ((BaseActivity) activity).superStartActivity(intent, bundle);
        }
    }

    public static void safeStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    public static void safeStartActivityForResult(ComponentActivity componentActivity, Intent intent, int i, Bundle bundle) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;ILandroid/os/Bundle;)V");
        if (intent != null) {
            ((BaseActivity) componentActivity).superStartActivityForResult(intent, i, bundle);
        }
    }

    // Bypasses this class's overrides and goes straight to the framework implementation.
    private void superStartActivity(Intent intent, Bundle bundle) {
        // Calling the overridden startActivity here would re-enter safeStartActivityWithOptions
        // and recurse without end.
        super.startActivity(intent, bundle);
    }

    /**
     * Result-launch counterpart. It escapes the startActivityForResult override the same way
     * superStartActivity does.
     */
    private void superStartActivityForResult(Intent intent, int i, Bundle bundle) {
        super.startActivityForResult(intent, i, bundle);
    }
}
