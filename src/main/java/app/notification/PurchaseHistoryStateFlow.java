package app.notification;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garrivio.novelenders.utils.AppContext;

/**
 * The installed app's version, read from the package manager (the request headers and reports carry it).
 */
public final class PurchaseHistoryStateFlow {

    private PurchaseHistoryStateFlow() {
    }

    private static PackageInfo packageInfo() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The versionCode of the manifest; 0 when the package cannot be read. */
    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /** The versionName of the manifest; "" when the package cannot be read. */
    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The app's label as the launcher shows it; "" when the package cannot be read. */
    public static String getAppName() {
        PackageInfo info = packageInfo();
        if (info == null || info.applicationInfo == null) {
            return "";
        }
        return String.valueOf(info.applicationInfo.loadLabel(AppContext.getContext().getPackageManager()));
    }
}
