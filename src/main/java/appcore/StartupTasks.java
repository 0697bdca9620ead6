package appcore;

import android.app.Activity;
import android.content.Context;

import com.garrivio.novelenders.Config;

import app.notification.AppPreferences;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import startup.AppStartupSource;

/**
 * Start-up work that the main screen finishes: when the advertising id could not be had while
 * the app started, it is looked up once more (once per process, or again when forced).
 */
public final class StartupTasks {
    public static final StartupTasks instance = new StartupTasks();

    private boolean started;

    private StartupTasks() {
    }

    public synchronized void start(Activity activity, boolean force) {
        if (started && !force) {
            return;
        }
        started = true;
        String advertisingId = AppPreferences.getInstance().preferences.getString(Config.GOOGLE_PLAY_ADID, "");
        if (force || advertisingId == null || advertisingId.isEmpty()) {
            Context app = activity.getApplicationContext();
            Single.create(new AppStartupSource(app)).subscribeOn(Schedulers.io()).subscribe(new AppStartupConsumer(app));
        }
    }
}
