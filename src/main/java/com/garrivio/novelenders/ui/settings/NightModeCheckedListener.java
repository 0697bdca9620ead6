/*
 * Handles the night mode switch: it logs the event, saves the choice under setting_dark_mode, then
 * sets the activity's brightness, dimmed to 50 when on and restored to the system screen
 * brightness when off.
 */
package com.garrivio.novelenders.ui.settings;

import android.content.ContentResolver;
import android.provider.Settings;
import android.widget.CompoundButton;

import app.analytics.Analytics;
import app.notification.AppPreferences;
import common.BrightnessHelper;

/**
 * 夜间模式
 */
public class NightModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment.OptionAdapter adapter;
    public NightModeCheckedListener(SettingFragment.OptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        Analytics.Holder.INSTANCE.logEventOnly("settingNight", adapter.settingFragment.getPageTracker());

        // Saved before the brightness changes; SettingFragment's convert reads this same key to
        // set the switch's checked state.
        androidx.core.app.BooleanSetting.save(AppPreferences.getInstance().preferences,
                "setting_dark_mode", isChecked);
        if (isChecked) {

            BrightnessHelper.setBrightness(adapter.settingFragment.getActivity(), 50);

        } else {
            ContentResolver contentResolver = adapter.settingFragment.getActivity().getContentResolver();
            // Stays 255 when the system has no stored value or the read throws, so turning night
            // mode off then gives full brightness.
            int brightness = 255;
            try {
                 brightness = Settings.System.getInt(contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS, 255);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BrightnessHelper.setBrightness(adapter.settingFragment.getActivity(), brightness);
        }
    }


}
