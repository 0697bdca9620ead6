package appcore;

import android.content.Context;
import android.util.Log;

import com.garrivio.novelenders.Config;

import app.notification.AppPreferences;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps the advertising id found at start-up under "google_adid", where the splash screen, the
 * request headers and the analytics read it. When none can be had, nothing is stored.
 */
public final class AppStartupConsumer implements SingleObserver<String> {
    public final Context context;

    public AppStartupConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(String advertisingId) {
        AppPreferences.getInstance().preferences.edit().putString(Config.GOOGLE_PLAY_ADID, advertisingId).apply();
    }

    @Override
    public void onError(Throwable e) {
        Log.w("AppStartup", "No advertising id: " + e);
    }
}
