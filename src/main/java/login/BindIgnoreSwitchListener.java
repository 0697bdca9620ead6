/*
 * Records, when a switch is toggled, whether the bind dialog is ignored: on stores the current
 * time in preferences, off removes it.
 */
package login;

import android.widget.CompoundButton;

import app.analytics.Analytics;
import app.notification.AppPrefs;

public final class BindIgnoreSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Keeps no state, so one shared instance serves every switch.
     */
    public static final BindIgnoreSwitchListener INSTANCE = new BindIgnoreSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean newValue) {
        // Logged on every toggle, both on and off.
        Analytics.Holder.INSTANCE.logEventOnly("bindDialogIgnore", null);
        // store or clear the time the bind dialog was set to be ignored
        if (newValue) {
            AppPrefs appPrefs = AppPrefs.get();
            long currentTimeMillis = System.currentTimeMillis();
            // apply writes in the background; the stored value is the wall-clock millis at the
            // moment of switching on.
            appPrefs.preferences.edit().putLong("bind_ignore", currentTimeMillis).apply();
        } else {
            AppPrefs.get().preferences.edit().remove("bind_ignore").apply();
        }
    }
}
