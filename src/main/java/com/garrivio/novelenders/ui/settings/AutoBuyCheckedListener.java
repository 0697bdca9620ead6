/*
 * Handles the auto-unlock switch in settings: each toggle logs a settingAutounlock event, then
 * sends the new state to the server through ApiServices and leaves the response to an
 * AutoBuySwitchObserver built with the settings view model and the requested state.
 */
package com.garrivio.novelenders.ui.settings;

import android.widget.CompoundButton;

import com.garrivio.novelenders.api.ApiServices;

import app.analytics.Analytics;
import viewmodel.AutoBuySwitchObserver;
import viewmodel.SettingViewModel;

/**
 * 自动购买监听器
 */
public class AutoBuyCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingFragment.OptionAdapter adapter;

    public AutoBuyCheckedListener(SettingFragment.OptionAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Analytics.Holder.INSTANCE.logEventOnly("settingAutounlock", adapter.settingFragment.getPageTracker());
        SettingViewModel vm = (SettingViewModel) adapter.settingFragment.vm;
        // The switch state goes out as 1 for on and 0 for off.
        ApiServices.getInstance().autoBuySwitch(isChecked ? 1 : 0).subscribe(new AutoBuySwitchObserver(vm, isChecked));
    }

}
