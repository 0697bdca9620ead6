package com.garrivio.novelenders.ui.settings;

import android.widget.CompoundButton;

import androidx.core.app.iiL1lLIil1L1_2;

import app.notification.AppPreferences;

public class UnlockScreenSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public UnlockScreenSwitchListener(SettingFragment.OptionAdapter settingFragment) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle is saved straight to the "unlock_screen_during_reading" preference key, with
        // no other side effect.
        iiL1lLIil1L1_2.iiL1lLIil1L1(AppPreferences.getInstance().prefs, "unlock_screen_during_reading", isChecked);
    }
}
