// Stand-in for Play Core's AppUpdateManager (com.google.android.play:app-update, relocated by the
// app's shrinker to this package). There is no Play Store here: the update info always says no
// update is available, no update flow starts, and there is never a downloaded update to complete.
package appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import install.StateListener;

public class AppUpdateManager {
    private final String packageName;
    final List<StateListener> listeners = new CopyOnWriteArrayList<>();

    AppUpdateManager(String packageName) {
        this.packageName = packageName;
    }

    /** Asks the store about an update of this package; with no store, none is available. */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(1, 0, false, false));
    }

    public void registerListener(StateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(StateListener listener) {
        listeners.remove(listener);
    }

    /** Would open the store's update screen; with no store here, no screen opens. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options, int requestCode) {
        return false;
    }

    /** Installs a downloaded flexible update; with none downloaded, the task fails. */
    public Task<Void> completeUpdate() {
        return Tasks.forException(new IllegalStateException("No downloaded update for " + packageName));
    }
}
