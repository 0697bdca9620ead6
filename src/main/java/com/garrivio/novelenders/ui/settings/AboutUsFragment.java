/*
 * Builds the about screen from two view-model values and one adapter. processLogic puts the app
 * name and version into vm.systemInfo, and three option rows into vm.options; the layout shows
 * them through the SettingItemAdapter made in getDataBindingConfig. Tapping a row is matched by
 * its position: rows 0 and 1 open WebViewActivity on a page under ApiHosts.getHost(), and row 2
 * starts an in-app review request and logs an event. initListeners watches vm.updateInfo and shows
 * either an update dialog or a "no update" toast. The row order set in processLogic must match the
 * switch cases in the adapter.
 */
package com.garrivio.novelenders.ui.settings;

import com.garrivio.novelenders.BR;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.analytics.Analytics;
import app.databinding.AboutUsBinding;
import app.databinding.OptionItemBinding2;
import app.dialog.UpdateDialogFragment;
import dispatch2.ReviewFlowSuccessListener;
import app.notification.PurchaseHistoryStateFlow;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiHosts;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.OptionBean;
import com.garrivio.novelenders.pojo.SystemInfoBean;
import com.garrivio.novelenders.pojo.UpdateInfoBean;
import com.garrivio.novelenders.ui.web.WebViewActivity;

import viewmodel.SettingViewModel;

import adapter.BaseRecyclerAdapter;

import listener.OnItemClickListener;

import review.InAppReviewClient;
import review.InAppReviewClientFactory;

import java.util.ArrayList;

/**
 * 关于我们
 */
public class AboutUsFragment extends BaseFragment<AboutUsBinding, SettingViewModel> {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The view model is bound as BR.vm, and a new SettingItemAdapter using item_setting rows
        // is bound as BR.adapter.
        return new DataBindingConfig(R.layout.fragment_about_us, BR.vm)
                .addBindingParam(BR.adapter, new SettingItemAdapter(R.layout.item_setting));
    }

    @Override
    public void initListeners() {

        // The observer follows this fragment's lifecycle and runs on each updateInfo value. A
        // dialog needs non-null info whose versionNum is above the local version code: local 12
        // with server 13 shows the dialog, while 13 against 13, or null, shows the toast.
        vm.updateInfo.observe(this, updateInfoBean -> {
            int versionCode = PurchaseHistoryStateFlow.getVersionCode();

            if (null != updateInfoBean && versionCode < updateInfoBean.getVersionNum()) {
                showUpdateDialog(updateInfoBean);
            } else {
                showShortToast(getString(R.string.setting_version_no_update));
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Shows UpdateDialogFragment under the tag "appUpInfo", with the description under "content"
     * and the whole bean under "updateInfo". Any exception is caught and printed, so it does not
     * reach the observer.
     */
    private void showUpdateDialog(UpdateInfoBean updateInfoBean) {
        try {
            UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
            updateDialogFragment.show(getParentFragmentManager(), "appUpInfo");
            Bundle bundle = new Bundle();
            bundle.putString("content", updateInfoBean.getDescription());
            bundle.putSerializable("updateInfo", updateInfoBean);
            updateDialogFragment.setArguments(bundle);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void processLogic() {
        SystemInfoBean systemInfo = new SystemInfoBean();
        systemInfo.setAppName(PurchaseHistoryStateFlow.getAppName());
        systemInfo.setAppVersion(PurchaseHistoryStateFlow.getVersionName());
        // The numeric version code is turned into a string by concatenation, so 42 becomes "42".
        systemInfo.setAppVersionCode("" + PurchaseHistoryStateFlow.getVersionCode());
        vm.systemInfo.setValue(systemInfo);

        ArrayList<OptionBean> optionBeans = new ArrayList<>();
        // List positions 0, 1 and 2 are the case numbers handled by SettingItemAdapter's click
        // listener, so reordering these rows changes what each tap does.
        optionBeans.add(new OptionBean(R.string.about_us_user_agreement, true, false));
        optionBeans.add(new OptionBean(R.string.about_us_privacy_policy, true, false));
        optionBeans.add(new OptionBean(R.string.about_us_check_for_updates, false, false, true));
        AdapterDataEntity<OptionBean> adapterData = new AdapterDataEntity<>();
        adapterData.data = optionBeans;
        adapterData.pageIndex = 1;
        vm.options.setValue(adapterData);
    }

    public class EmptyPlaceholder {

    }

    public final class SettingItemAdapter extends BaseRecyclerAdapter {

        public SettingItemAdapter(int layoutResId) {
            // No data is passed at construction; rows arrive later through the binding.
            super(layoutResId, null);
            onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseRecyclerAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Each case builds its own Intent or client, so no state is kept between taps.
                    switch (position) {
                        case 0: {
                            Intent miniProgramIntent = new Intent(mActivity, WebViewActivity.class);
                            String url = ApiHosts.getHost() + "/user_agreement";
                            miniProgramIntent.putExtra("url", url);
                            mActivity.startActivity(miniProgramIntent);
                            break;
                        }
                        case 1: {
                            Intent miniProgramIntent = new Intent(mActivity, WebViewActivity.class);
                            String url = ApiHosts.getHost() + "/privacy_policy";
                            miniProgramIntent.putExtra("url", url);
                            mActivity.startActivity(miniProgramIntent);
                            break;
                        }
                        case 2: {
                            // A new review client is made on every tap. ReviewFlowSuccessListener
                            // gets this fragment and the client. The analytics event is logged
                            // right after the request is made, without waiting for its result.
                            InAppReviewClient reviewClient = InAppReviewClientFactory.create(mActivity);
                            reviewClient.requestReviewFlow()
                                    .addOnSuccessListener(new ReviewFlowSuccessListener(AboutUsFragment.this, reviewClient));
                            Analytics.Holder.INSTANCE.logEventOnly("settingUpdate", getPageTracker());

                            break;
                        }
                    }
                }
            };
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            // The holder and its binding are cast to BaseDataBindingHolder and OptionItemBinding2,
            // so item_setting must produce that binding. This method only sets the arrow and
            // switch to VISIBLE; it never hides them.
            BaseDataBindingHolder holder = (BaseDataBindingHolder) baseViewHolder;
            OptionBean dataObject = (OptionBean) o;
            ((OptionItemBinding2) holder.getDataBinding()).setOption(dataObject);
            if (dataObject.isShowArrow()) {
                ((OptionItemBinding2) holder.getDataBinding()).ivArrow.setVisibility(View.VISIBLE);
            }

            if (dataObject.isShowSwitch()) {
                ((OptionItemBinding2) holder.getDataBinding()).switchButton.setVisibility(View.VISIBLE);
            }
        }


    }

}
