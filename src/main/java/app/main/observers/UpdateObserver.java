package app.main.observers;

import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.garrivio.novelenders.pojo.UpdateInfoBean;
import com.garrivio.novelenders.ui.main.MainActivity;

import app.dialog.UpdateDialogFragment;
import app.popup.DialogManager;
import appupdate.AppUpdateManager;
import app.notification.AppPrefs;
import dispatch.TaskDispatcher;

/**
 * kind 0 opens a Uri in the reader. Any other kind runs the daily update check with the posted
 * UpdateInfoBean: it shows the update prompt and asks Play for an in-app update.
 */
public final class UpdateObserver implements Observer {
    public final int kind;
    public final MainActivity activity;

    @Override
    public final void onChanged(final Object obj) {
        switch (this.kind) {
            case 0: {
                final Uri uri = (Uri) obj;
                final MainActivity mainActivity = this.activity;
                // A null Uri is ignored.
                if (uri != null) {
                    mainActivity.openBookFromUri(uri, true);
                }
                return;
            }
            default: {
                final UpdateInfoBean updateInfoBean = (UpdateInfoBean) obj;
                final MainActivity mainActivity2 = this.activity;
                // Check for an update at most once a day
                if (DateUtils.isToday(AppPrefs.getInstance().prefs.getLong("last_check_update", -1L))) {
                    return;
                }
                // Exceptions are only printed. If one is thrown before the timestamp is written,
                // the check is retried on the next change.
                try {
                    // The update prompt takes the main screen's "update" popup slot; its button opens the store page.
                    final Bundle bundle = new Bundle();
                    bundle.putString("content", updateInfoBean.getDescription());
                    bundle.putSerializable("updateInfo", updateInfoBean);
                    DialogManager.DialogManagerHolder.instance.showDialog(mainActivity2, 1,
                            mainActivity2.getFragment(UpdateDialogFragment.class, "update", bundle));
                    final Task infoTask;
                    final AppUpdateManager updateManager = mainActivity2.appUpdateManager;
                    if (updateManager == null) {
                        infoTask = null;
                    } else {
                        infoTask = updateManager.getAppUpdateInfo();
                    }
                    if (infoTask != null) {
                            infoTask.addOnSuccessListener(new TaskDispatcher(updateInfoBean, mainActivity2));
                    }
                    // The timestamp is stored even when there is no UpdateManager or task, so that
                    // day still counts as checked. The -1 default lets a never-checked install
                    // proceed.
                    final AppPrefs instance = AppPrefs.getInstance();
                    instance.prefs.edit().putLong("last_check_update", System.currentTimeMillis()).apply();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
        }
    }

    public UpdateObserver(final MainActivity activity, final int n) {
        this.kind = n;
        this.activity = activity;
    }
}
