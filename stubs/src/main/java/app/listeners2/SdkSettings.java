// Stand-in for the Facebook SDK's FacebookSdk settings (relocated by the app's shrinker to package
// "app.listeners2"): the app id and flags the SDK reads from the manifest's meta-data.
package app.listeners2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.garrivio.novelenders.utils.AppContext;

public final class SdkSettings {
    public static final SdkSettings INSTANCE = new SdkSettings();

    private SdkSettings() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    private static Bundle metaData() {
        Context context = getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The Facebook app id of the manifest ("com.facebook.sdk.ApplicationId"), or null. */
    public static String getAppId() {
        Bundle metaData = metaData();
        Object id = metaData == null ? null : metaData.get("com.facebook.sdk.ApplicationId");
        return id == null ? null : id.toString();
    }

    /** Whether app events are logged automatically; on unless the manifest turns it off. */
    public static boolean isAutoLogEnabled() {
        Bundle metaData = metaData();
        return metaData == null || metaData.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
    }
}
