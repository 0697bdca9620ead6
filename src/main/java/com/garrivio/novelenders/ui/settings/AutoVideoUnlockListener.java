/*
 * Handles the auto video unlock switch. It logs "settingAutoVideoUnlock" with the owning
 * fragment's page tracker, then sends the new state to the server. The result goes to
 * AutoBuyResultConsumer, along with the setting view model and the checked state.
 */
package com.garrivio.novelenders.ui.settings;

import android.widget.CompoundButton;

import com.garrivio.novelenders.api.ApiServices;

import app.analytics.Analytics;

import viewmodel.AutoBuyResultConsumer;
import viewmodel.SettingViewModel;

public class AutoVideoUnlockListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment.OptionAdapter settingFragment;

    public AutoVideoUnlockListener(SettingFragment.OptionAdapter settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Analytics.Holder.INSTANCE.logEventOnly("settingAutoVideoUnlock", settingFragment.settingFragment.getPageTracker());

        SettingViewModel viewModel = settingFragment.settingFragment.vm;
        // A checked switch is sent as 1 and an unchecked one as 0.
        ApiServices.getInstance().autoBuyVideoSwitch(isChecked ? 1 : 0)
                .subscribe(new AutoBuyResultConsumer(viewModel, isChecked));
    }
}
