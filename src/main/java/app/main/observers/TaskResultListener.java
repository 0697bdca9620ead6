/*
 * Acts as both a completion listener and a success listener for the main activity. On a successful
 * completion, the result is a push token string. It registers the token with the server on an IO
 * thread, queues SavePushTokenTask on AttributionExecutor, and passes the token to the attribution
 * client's handler. On success, the value is an AppUpdateInfo, and the activity shows the
 * update-downloaded snackbar when installStatus is 11.
 */
package app.main.observers;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.ui.main.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import appupdate.AppUpdateInfo;
import attribution.AttributionInstance;
import attribution.SavePushTokenTask;

public final class TaskResultListener<T> implements OnCompleteListener<T>, OnSuccessListener<T> {
    public final MainActivity activity;

    public TaskResultListener(final MainActivity activity, final int n) {
        this.activity = activity;
    }

    @Override
    public void onComplete(final Task<T> task) {
        final MainActivity mainActivity = this.activity;
        if (task.isSuccessful()) {
            // A successful task must carry a String, or this cast throws. A failed task does
            // nothing.
            final String str = (String)task.getResult();
            final MainViewModel vm = (MainViewModel)mainActivity.vm;

            Log.d("registerPushToken", str);
            ApiServices.getInstance()
                    .registerPush(str)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NoOpStringObserverB(vm));
            final AttributionInstance client = com.adjust.sdk.ILIilLLlIi1L_2.ILLllIiili();
            com.adjust.sdk.AttributionExecutor.execute(new SavePushTokenTask(client, mainActivity, str));
            // The handler gets the token only when the client passes checkInitialized and its
            // handler is enabled. SavePushTokenTask is queued regardless.
            if (client.checkInitialized("push token") && client.handler.isEnabled()) {
                client.handler.setPushToken(str, true);
            }
        }
    }

    @Override
    public void onSuccess(final T obj) {
        final MainActivity mainActivity = this.activity;
        final AppUpdateInfo it = (AppUpdateInfo)obj;
        // 11: update already downloaded
        if (it.installStatus == 11) {
            mainActivity.showUpdateDownloadedSnackbar();
        }
    }
}
