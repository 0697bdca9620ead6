/*
 * Opens a book from a link URI when run as an RxJava Action, at most until the stored "attributed"
 * preference becomes true. The shared holder and the stored flag are checked first, so
 * MainActivity.openBookFromUri is only called when both are false. Only a true result from that
 * call writes the flag, so a false result lets later runs try again.
 */
package app.main.observers;

import android.net.Uri;

import com.garrivio.novelenders.ui.main.MainActivity;

import app.notification.AppPrefs;
import app.util.BooleanHolder;

import io.reactivex.rxjava3.functions.Action;

public final class AttributionAction implements Action {
    /**
     * Holds a reference to a shared holder, and its value is read only when run() executes, so a
     * value set after construction still takes effect.
     */
    public final BooleanHolder emptyObserver;
    public final MainActivity activity;
    public final Uri uri;

    @Override
    public final void run() {
        BooleanHolder needChange = this.emptyObserver;
        MainActivity mainActivity = this.activity;
        Uri uri2 = this.uri;
        // The "attributed" flag is stored once the link has been handled
        if (!needChange.value && !AppPrefs.getInstance().preferences.getBoolean("attributed", false) && mainActivity.openBookFromUri(uri2, false)) {
            androidx.core.app.BooleanSetting.save(AppPrefs.getInstance().preferences, "attributed", true);
        }
    }

    public AttributionAction(BooleanHolder emptyObserver, MainActivity activity, Uri uri) {
        this.emptyObserver = emptyObserver;
        this.activity = activity;
        this.uri = uri;
    }
}
