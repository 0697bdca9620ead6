/*
 * Switches the app's display language: it maps a stored language code to a Locale, applies that
 * Locale to resources and contexts, and restarts the app when the user picks a new code.
 * changeLanguage drives the switch and calls updateResources, which then calls
 * updateConfiguration. Both resolve the code through getLocaleByLanguage. The "prefer_language"
 * preference is the shared state. changeLanguage writes it before the restart, and
 * wrapContextWithLanguage reads it afresh on each call to build a context in that locale.
 */
package com.garrivio.novelenders.utils;

import app.notification.AppPrefs;
import app.notification.AppPreferences;
import app.notification.StringUtils;
import app.analytics.Analytics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.BaseActivity;
import com.garrivio.novelenders.pojo.BookLanChangeBean;
import com.garrivio.novelenders.pojo.User;
import com.safedk.android.utils.Logger;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LocaleUtils {

    /**
     * Only a code equal to the string for index 2 gets its own Locale, built from the code as a
     * language tag. The string for index 1 and every other code fall back to Locale.ENGLISH. The
     * code must not be null, because equals is called on it.
     */
    public static Locale getLocaleByLanguage(String prefer_lan) {
        Locale myLocale = Locale.ENGLISH;
        String tw = com.adjust.sdk.ILllilIL_2.IILlLlLL(1);
        String cn = com.adjust.sdk.ILllilIL_2.IILlLlLL(2);

        if (!prefer_lan.equals(tw)){
            if (prefer_lan.equals(cn)) {
                myLocale = Locale.forLanguageTag(prefer_lan);
            }
        }
        Log.d("LocalUtils", "getLocaleByLanguage: "+myLocale.getDisplayName());
        return myLocale;
    }


    /**
     * Does nothing when the code is null or equals the stored choice, which defaults to the string
     * for index 1 when nothing is stored. Otherwise context must be a BaseActivity, since it is
     * cast for the loading dialog. Any exception thrown before the subscription is caught and only
     * printed, and by then the resources and the stored code may already have changed.
     */
    public static void changeLanguage(String prefer_lan, Context context, BookLanChangeBean bookLanChangeBean){
        if (prefer_lan == null)
            return;

        try {
            String preferLanCode = AppPreferences.getInstance().preferences.getString("prefer_language", com.adjust.sdk.ILllilIL_2.IILlLlLL(1));
            if (!prefer_lan.equals(preferLanCode)) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("oldLanguage", preferLanCode);
                Analytics.INSTANCE.logActionWithParams("settingLanguageChange", prefer_lan,"value",params,null);
                updateResources(context,prefer_lan);
                // The new code is saved before the cached data and user data are cleared and
                // before the remote call, so it stays stored whatever that call does.
                AppPreferences.getInstance().preferences.edit().putString("prefer_language", prefer_lan).apply();
                ApiServices.clearSparseArray();
                User.userClearData();

                ((BaseActivity)context).showLoadingDialog();
                // doFinally runs on success or on error, so in either case the dialog is dismissed
                // and a restart is attempted. The observer's own callbacks are left empty.
                ApiServices.getInstance().delFirebaseRel()
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Throwable {
                                ((BaseActivity)context).dismissLoadingDialog();
                                // The book id, link id and method are written to AppPrefs, a
                                // different store from the one holding prefer_language.
                                if (bookLanChangeBean != null) {
                                    AppPrefs.getInstance().preferences.edit().putInt("store_lan_change_book", bookLanChangeBean.getBookId()).apply();
                                    AppPrefs.getInstance().preferences.edit().putString("store_lan_change_link_id", bookLanChangeBean.getLinkId()).apply();
                                    AppPrefs.getInstance().preferences.edit().putString("store_lan_change_method", bookLanChangeBean.getMethod()).apply();
                                }
                                // 重啟APP
                                String mPackageName = AppContext.getApp().getPackageName();
                                // 獲取啟動Activity的名稱
                                String mLauncherActivityName = "";
                                if (!StringUtils.isEmpty(mPackageName)) {
                                    Intent intent = new Intent(Intent.ACTION_MAIN, null);
                                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    intent.setPackage(mPackageName);
                                    List<ResolveInfo> info = AppContext.getApp().getPackageManager().queryIntentActivities(intent, 0);
                                    // The first launcher activity that the package manager returns
                                    // for this package is used. If there is none, the name stays
                                    // empty, and the code logs an error instead of restarting.
                                    if (info != null && info.size() != 0) {
                                        mLauncherActivityName = info.get(0).activityInfo.name;
                                    }
                                }

                                Intent restartIntent;
                                if (StringUtils.isEmpty(mLauncherActivityName)) {
                                    restartIntent = null;
                                } else {
                                    restartIntent = new Intent(Intent.ACTION_MAIN);
                                    restartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                    restartIntent.setClassName(mPackageName, mLauncherActivityName);
                                    restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }

                                Intent intent = restartIntent;
                                if (intent == null) {
                                    Log.e("AppUtils", "Didn't exist launcher activity.");
                                } else {
                                    // CLEAR_TASK together with NEW_TASK discards the existing
                                    // task, so the app starts again from the launcher activity
                                    // with the new resources. NEW_TASK is also required because
                                    // the start goes through the application context rather than
                                    // an activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivityLogged(AppContext.getApp(), intent);
                                }
                            }
                        })
                        .subscribe(new HttpObserver<String>() {
                            @Override
                            public void onRequestSuccess(String message) {

                            }

                            @Override
                            public void addDispose(Disposable d) {

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Starts the activity through the application context, logging the call first
    private static void startActivityLogged(Application application, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Application;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        application.startActivity(intent);
    }

    /**
     * A null or empty code changes nothing. Otherwise the locale is set on the configuration
     * object held by this context's resources, and the raw code is passed to updateConfiguration
     * for the application context, which resolves it again.
     */
    public static void updateResources(Context context, String language_TW) {
        if (TextUtils.isEmpty(language_TW))
            return;

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        resources.getDisplayMetrics();
        Locale locale = getLocaleByLanguage(language_TW);
        configuration.setLocale(locale);
        updateConfiguration(context.getApplicationContext(), language_TW);
    }

    /**
     * Puts the language on the application's own resources, as App.onCreate does at start; an
     * empty code (no language chosen yet) gives English like any code but the one for index 2.
     */
    public static void updateConfiguration(Context context, String prefer_lan) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(getLocaleByLanguage(prefer_lan));
        // Pushes the changed configuration into the resources, so later lookups on this context
        // use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Returns a context whose configuration carries the stored language. When no code is stored,
     * the empty default resolves to English. If any exception occurs, the given context is
     * returned unchanged.
     */
    public static Context wrapContextWithLanguage(Context context) {
        String prefer_lan = AppPreferences.getInstance().preferences.getString("prefer_language", "");
        Log.d("LocalUtils", "attachBaseContext: "+Build.VERSION.SDK_INT);

        Context result = context;
        try {
            Resources resources = context.getResources();
            Locale locale = getLocaleByLanguage(prefer_lan);
            resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);

            // From Android N onward, resources resolve against a locale list, so the list is
            // replaced with a single entry and the chosen locale becomes the only candidate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList localeList = new LocaleList(locale);
                configuration.setLocales(localeList);
            }

            // Builds a separate context with the changed configuration, so the caller should use
            // the returned context rather than the one passed in.
            result = context.createConfigurationContext(configuration);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
