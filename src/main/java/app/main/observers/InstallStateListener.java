/*
 * Reacts to each state update for the main activity. When ILLllIiili() returns 2 it logs
 * IILlLlLL() and iiL1lLIil1L1(). When it returns 11 it shows the update-downloaded snackbar.
 */
package app.main.observers;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.garrivio.novelenders.ui.main.MainActivity;

import install.StateListener;

public final class InstallStateListener implements StateListener {
    public final MainActivity activity;

    @Override
    public final void onStateUpdate(final Object obj) {
        final InstallState it = (InstallState) obj;
        final MainActivity mainActivity = this.activity;
        // The two checks test the same value, so one update triggers at most one of them.
        if (it.ILLllIiili() == 2) {
            final long bytesDownloaded = it.iiL1lLIil1L1();
            Log.d("MainActivity", "totalBytesToDownload:" + it.IILlLlLL() + " bytesDownloaded:" + bytesDownloaded);
        }
        // 11: update downloaded
        if (it.ILLllIiili() == 11) {
            mainActivity.showUpdateDownloadedSnackbar();
        }
    }

    public InstallStateListener(final MainActivity activity) {
        this.activity = activity;
    }
}
