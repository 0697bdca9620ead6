// Stand-in for Play Core's AppUpdateManagerFactory (com.google.android.play:app-update, relocated
// by the app's shrinker to this package).
package appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context.getPackageName());
    }
}
