/*
 * Sets up how the window treats the status bar. setImmersive draws content behind the status bar,
 * caches its height and records notch state through the StatusBarHelper singleton, then passes a
 * StatusBarParams to an optional callback. enableImmersiveMode hides the status and navigation
 * bars and can hide them again when they reappear. addNotchPlaceholder fills a tagged container
 * with a black view as tall as the notch.
 */
package ui.statusbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.common.collect.NotchScreen;

import app.statusbar.StatusBarHelper;

import notchcallback.NotchCallback;
import notch.StatusBarParams;

import java.util.Objects;

public class StatusBarUtils {
    /**
     * -1 marks the height as not yet looked up; getStatusBarHeight replaces it the first time the
     * system dimension is found.
     */
    public static int statusBarHeight = -1;

    public static void setImmersive(Window window, NotchCallback callback) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From M on, the layout flags let content extend under the status bar and the
            // transparent colour lets it show through; older releases get the translucent-status
            // flag instead.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }catch (Throwable t){
                t.printStackTrace();
            }
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // setSystemUiVisibility replaces the whole value, so it is applied only below M to keep
        // the flags set just above.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    0x00001000
                            | 0x00000200
                            | 0x00000100
                            | 0x00000002
            );
        }
        StatusBarParams statusBarParams = new StatusBarParams();
        Objects.requireNonNull(StatusBarHelper.getInstance());
        // Fills the cached statusBarHeight on the first call.
        getStatusBarHeight(window.getContext());
        StatusBarHelper helper = StatusBarHelper.getInstance();
        // initImplementation runs only while no implementation exists, so later calls reuse the
        // first one.
        if (helper.implementation == null) {
            helper.initImplementation();
        }
        NotchScreen notchScreen = helper.implementation;
        if (notchScreen != null) {
            notchScreen.getNotchHeight(window);
        }
        // The notch is only detected once; without a notch implementation it counts as absent
        StatusBarHelper checkHelper = StatusBarHelper.getInstance();
        if (!checkHelper.notchChecked) {
            if (checkHelper.implementation == null) {
                checkHelper.initImplementation();
            }
            NotchScreen checkScreen = checkHelper.implementation;
            if (checkScreen == null) {
                checkHelper.notchChecked = true;
                checkHelper.hasNotch = false;
            } else {
                checkHelper.hasNotch = checkScreen.hasNotch(window);
            }
        }
        if (callback != null) {
            callback.apply(statusBarParams);
        }
    }


    /**
     * enable Immersive Mode, i.e. hide status bar and navigation bar
     */
    public static void enableImmersiveMode(final Window window, boolean finalEnableImmersiveMode) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(params);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // With the flag on, the listener re-applies immersive mode whenever the bars become fully
        // visible. It passes false, so the re-entry installs no new listener and the first one
        // stays active.
        if (finalEnableImmersiveMode) {
            window.getDecorView().setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Only the exact SYSTEM_UI_FLAG_VISIBLE value, with no flags set,
                            // triggers the re-hide; other visibility values are left alone.
                            if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                                enableImmersiveMode(window, false);
                            }
                        }
                    });
        }
    }



    /**
     * 添加一个和刘海等高的占位View
     */
    public static void addNotchPlaceholder(Window window) {
        // Reuses the container that removeNotchViews has just emptied, so repeated calls leave one
        // placeholder instead of stacking them.
        ViewGroup platHolderParent = removeNotchViews(window);
        if (platHolderParent == null) {
            return;
        }
        Context context = window.getContext();
        View p = new View(context);
        StatusBarHelper helper = StatusBarHelper.getInstance();
        if (helper.implementation == null) {
            helper.initImplementation();
        }
        NotchScreen notchScreen = helper.implementation;
        // Without a notch implementation the placeholder gets height 0.
        int h = notchScreen == null ? 0 : notchScreen.getNotchHeight(window);
        p.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        p.setBackgroundColor(Color.BLACK);
        platHolderParent.addView(p);
    }


    /**
     * Finds the view tagged notch_container under the decor view and empties it. It returns null
     * when there is no such container, which callers treat as nothing to do.
     */
    public static ViewGroup removeNotchViews(Window window) {
        View decorView = window.getDecorView();
        ViewGroup platHolderParent = decorView == null ? null :
                (ViewGroup) decorView.findViewWithTag("notch_container");
        if (platHolderParent == null) {
            return null;
        }
        if (platHolderParent.getChildCount() > 0) {
            platHolderParent.removeAllViews();
        }
        return platHolderParent;
    }


    public static int getStatusBarHeight(Context context) {
        int result = statusBarHeight;
        if (result != -1) {
            return result;
        }
        // Reached only while the cache holds -1. If the android status_bar_height dimension is not
        // found, the cache stays -1 and the next call looks it up again.
        if (result <= 0) {
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusBarHeight;
    }

}
