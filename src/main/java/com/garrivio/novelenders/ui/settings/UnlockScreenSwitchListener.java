/*
 * Saves the switch state as a boolean under "unlock_screen_during_reading" in AppPreferences'
 * prefs. The constructor argument is not kept.
 */
package com.garrivio.novelenders.ui.settings;

import android.widget.CompoundButton;

import androidx.core.app.BooleanSetting;

import app.notification.AppPreferences;

public class UnlockScreenSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public UnlockScreenSwitchListener(SettingFragment.OptionAdapter settingFragment) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        BooleanSetting.save(AppPreferences.getInstance().prefs, "unlock_screen_during_reading", isChecked);
    }
}
