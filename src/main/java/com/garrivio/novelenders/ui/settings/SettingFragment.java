/*
 * Builds the settings screen: processLogic publishes seven option rows and a version string in the
 * view model, and getDataBindingConfig hands the layout the view model, an OptionAdapter and a
 * ClickHandler. OptionAdapter binds each row and, for four titles, shows a switch and attaches the
 * matching switch listener; its click listener routes taps by title to navigation, cache clearing,
 * language settings or an update check. initListeners watches the view model's update info and
 * either toasts that no update exists or opens an update dialog. Rows are told apart only by their
 * title string resource.
 */
package com.garrivio.novelenders.ui.settings;

import com.garrivio.novelenders.BR;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.OptionBean;
import com.garrivio.novelenders.pojo.UpdateInfoBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.FileUtils;
import com.garrivio.novelenders.utils.ToastUtils;

import adapter.BaseRecyclerAdapter;
import app.analytics.Analytics;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateManagerFactory;
import app.notification.PurchaseHistoryStateFlow;
import app.notification.AppPreferences;
import app.databinding.OptionItemBinding2;
import app.databinding.SettingFragmentBinding;
import dialog.ConfirmDialog;
import listener.OnItemClickListener;
import app.dialog.UpdateDialogFragment;
import app.notification.AppPrefs;
import version.UpdateInfoListener;
import viewmodel.SettingViewModel;

import java.util.ArrayList;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment<SettingFragmentBinding, SettingViewModel> {

    public static final int INDEX_NONE = 0;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds fragment_setting with the view model as BR.vm; each call creates a fresh
        // OptionAdapter using item_setting for its rows and a fresh ClickHandler as BR.proxy.
        return new DataBindingConfig(R.layout.fragment_setting, BR.vm)
                .addBindingParam(BR.adapter, new OptionAdapter(R.layout.item_setting))
                .addBindingParam(BR.proxy, new ClickHandler());
    }


    @Override
    public void initListeners() {

        // Runs for each new update-info value. A null value counts as no update, as does a remote
        // versionNum not above the installed version code: installed 12 against remote 12 toasts,
        // against remote 13 opens the dialog.
        vm.updateInfo.observe(this, o -> {
            UpdateInfoBean updateInfo = (UpdateInfoBean) o;
            if (updateInfo == null || PurchaseHistoryStateFlow.getVersionCode() >= updateInfo.getVersionNum()) {
                showShortToast(getString(R.string.setting_version_no_update));
            } else {
                // The dialog is handed the description under "content" and the serializable bean
                // under "updateInfo"; any exception here is printed and the screen carries on with
                // no dialog.
                try {
                    //显示弹窗填充
                    UpdateDialogFragment dialog = new UpdateDialogFragment();
                    dialog.show(getParentFragmentManager(), "appUpInfo");
                    Bundle bundle = new Bundle();
                    bundle.putString("content", updateInfo.getDescription());
                    bundle.putSerializable("updateInfo", updateInfo);
                    dialog.setArguments(bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void processLogic() {
        SettingViewModel vm = this.vm;
        // Rows appear in this order. The first four are the titles convert gives switches; about
        // us, language and clear cache are handled by the click listener, so changing a title
        // changes what its row does.
        ArrayList list = new ArrayList<>();
        list.add(new OptionBean(R.string.setting_night_mode, false, true));
        list.add(new OptionBean(R.string.setting_auto_lock_next, false, true));
        list.add(new OptionBean(R.string.setting_auto_lock_video_next, false, true));
        list.add(new OptionBean(R.string.setting_unlock_screen_during_reading, false, true));
        list.add(new OptionBean(R.string.setting_about_us, true, false));
        OptionBean bean = new OptionBean(R.string.setting_language_setting, true, false);
        // The language row's badge shows until that row is clicked: the stored flag defaults to
        // true, and the language click stores false under the same key.
        ObservableBoolean showBadge = bean.showBadge;
        showBadge.set(AppPreferences.getInstance().preferences
                .getBoolean("store_dot_setting_language", true));
        list.add(bean);
        list.add(new OptionBean(R.string.setting_clear_cache, false, false));
        // Joined with two spaces, e.g. name App, version 1.2.0 and code 12 give "App  1.2.0  12".
        vm.versionText.setValue(PurchaseHistoryStateFlow.getAppName() + "  "
                + PurchaseHistoryStateFlow.getVersionName() + "  " + PurchaseHistoryStateFlow.getVersionCode());
        // The whole list goes out in one entity with pageIndex 1; setting optionData publishes it
        // to the view model's observers.
        AdapterDataEntity entity = new AdapterDataEntity<>();
        entity.data = list;
        entity.pageIndex = 1;
        vm.optionData.setValue(entity);
    }

    /**
     * Inner class, so it and the switch listeners it creates reach the fragment through
     * settingFragment.
     */
    public final class OptionAdapter extends BaseRecyclerAdapter {

        // 外部 Fragment 引用，供开关监听器使用
        public final SettingFragment settingFragment = SettingFragment.this;

        public OptionAdapter(int res_id) {
            // Starts with null data; rows have to be supplied after construction.
            super(res_id, null);
            onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseRecyclerAdapter<?, ?> adapter, @NonNull View view, int position) {
                    final OptionBean bean = (OptionBean) OptionAdapter.this.getData().get(position);
                    // Any clicked row loses its badge first, whatever its title; only the language
                    // row can start with one shown.
                    bean.showBadge.set(false);
                    if (R.string.setting_version_check_update == bean.getTitle()) { // 检查应用更新
                        // Asks the update manager for update info; on success the
                        // UpdateInfoListener receives it along with the fragment and the manager.
                        AppUpdateManager manager = AppUpdateManagerFactory.create(SettingFragment.this.mActivity);
                        manager.getAppUpdateInfo().addOnSuccessListener(new UpdateInfoListener(SettingFragment.this, manager));
                        Analytics.Holder.INSTANCE.logEventOnly("settingUpdate", getPageTracker());
                    } else if (R.string.setting_about_us == bean.getTitle()) { // 关于我们
                        navigateSafely(R.id.action_setting2aboutus);
                        Analytics.Holder.INSTANCE.logEventOnly("settingAboutUs", getPageTracker());
                    } else if (R.string.setting_clear_cache == bean.getTitle()) { // 清空缓存

                        // Deletion happens only on confirm; cancel just dismisses. The
                        // settingClear event below is logged when the dialog opens, not when
                        // clearing ends.
                        ConfirmDialog.show(OptionAdapter.this.getContext(),
                                getString(R.string.confirm_clear_cache),
                                "",
                                getString(R.string.system_cancel),
                                getString(R.string.confirm_clear_cache_ok),
                                "clearCache",
                                new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm(ConfirmDialog dialog) {
                                        dialog.dismiss();
                                        // Only the caches go: the app's databases, preferences and
                                        // files stay.
                                        FileUtils.deleteFile(AppContext.get().getCacheDir());
                                        // The external cache is removed only when external storage
                                        // reports the mounted state; otherwise only the internal
                                        // cache is deleted.
                                        if ("mounted".equals(Environment.getExternalStorageState())) {
                                            FileUtils.deleteFile(AppContext.get().getExternalCacheDir());
                                        }
                                        ToastUtils.showShort(getString(R.string.cache_clear_success));
                                    }

                                    @Override
                                    public void onCancel(ConfirmDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                        Analytics.Holder.INSTANCE.logEventOnly("settingClear", getPageTracker());
                    } else if (R.string.setting_language_setting == bean.getTitle()) { //  设置语言
                        // Navigates first, then stores false under store_dot_setting_language, the
                        // key processLogic reads for the badge's default.
                        navigateSafely(R.id.action_setting2language);
                        androidx.core.app.BooleanSetting.save(AppPrefs.getInstance().prefs, "store_dot_setting_language", false);
                        Analytics.Holder.INSTANCE.logEventOnly("settingLanguageSetting", getPageTracker());
                    } else if (R.string.ad_test_debugger == bean.getTitle()) { //  广告测试

                    } else {

                    }
                }
            };
        }

        @Override
        public void convert(BaseViewHolder holder, Object item) {
            // Holders are cast to data-binding holders and items to OptionBean, so a row of any
            // other type throws ClassCastException.
            BaseDataBindingHolder baseDataBindingHolder = (BaseDataBindingHolder) holder;
            OptionBean bean = (OptionBean) item;
            ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).setOption(bean);

            // Arrow and switch are only ever made visible here, never hidden.
            if (bean.isShowArrow()) {
                ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).ivArrow.setVisibility(View.VISIBLE);
            }

            if (bean.isShowSwitch()) {
                ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).switchButton.setVisibility(View.VISIBLE);
                // Each switch row sets its checked state before attaching its listener, so binding
                // the stored state does not fire the new listener and trigger a save or a request.
                if (R.string.setting_night_mode == bean.getTitle()) { // 夜间模式

                    boolean checked = AppPreferences.getInstance().preferences.getBoolean("setting_dark_mode", false);
                    ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).switchButton.setChecked(checked);
                    ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).switchButton.setOnCheckedChangeListener(new NightModeCheckedListener(this));


                } else if (R.string.setting_auto_lock_next == bean.getTitle()) {

                    // With no cached user the switch shows off; otherwise it is on only when
                    // autoBuy is exactly 1, so 0 or 2 show off.
                    boolean checked = User.getDiskCache() == null ? false : User.getDiskCache().getAutoBuy() == 1;
                    ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).switchButton.setChecked(checked);
                    ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).switchButton.setOnCheckedChangeListener(new AutoBuyCheckedListener(this));

                } else if (R.string.setting_auto_lock_video_next == bean.getTitle()) {

                    // Same rule as above, using the video auto-buy value.
                    boolean checked = User.getDiskCache() == null ? false : User.getDiskCache().getAutoBuyVideo() == 1;
                    ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).switchButton.setChecked(checked);
                    ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).switchButton.setOnCheckedChangeListener(new AutoVideoUnlockListener(this));

                } else if (R.string.setting_unlock_screen_during_reading == bean.getTitle()) {

                    // Reads the stored flag, showing off when it was never saved.
                    boolean checked = AppPreferences.getInstance().preferences.getBoolean("unlock_screen_during_reading", false);
                    ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).switchButton.setChecked(checked);
                    ((OptionItemBinding2) baseDataBindingHolder.getDataBinding()).switchButton.setOnCheckedChangeListener(new UnlockScreenSwitchListener(this));

                }
            }
        }


    }

    /**
     * Passed to the layout as BR.proxy in getDataBindingConfig.
     */
    public class ClickHandler {
        // The page the layout's clicks act on (switch account opens the profile from it).
        public final SettingFragment settingFragment = SettingFragment.this;
    }
}
