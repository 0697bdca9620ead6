/*
 * Hosts the discover screen, binding the fragment_discover layout to DiscoverViewModel3 and wiring
 * pull-to-refresh, the search button and the welfare button. processLogic requests the tab list,
 * whose TabListObserver posts to vm.tabsEvent for UiChangeObserver to consume. vm.refreshEvent is
 * how refresh work signals completion back to the refresh layout. onResume handles a one-shot
 * notification prompt and recomputes the tooltip flag each time the screen returns.
 */
package app.discover;

import com.garrivio.novelenders.BR;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.DataBindingConfig;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;

import app.databinding.DiscoverBinding2;
import app.analytics.Analytics;
import app.notification.AppPrefs;
import app.notification.NotificationPermissionHelper;
import app.bookinfo.observer.UiChangeObserver;

public class DiscoverFragment extends BaseFragment<DiscoverBinding2, DiscoverViewModel3> {
  public static final int DEFAULT_TAB = 0;

  @Override
  public DataBindingConfig getDataBindingConfig() {
    return new DataBindingConfig(R.layout.fragment_discover, BR.vm);
  }

  @Override
  public boolean detectiveLightMode() {
    return false;
  }

  @Override
  public void initListeners() {
    mBinding.refreshLayout.setOnRefreshListener(new TabSelectListener(this));

    // Any value on refreshEvent, true or false, ends the refresh animation; HideRefreshRunnable
    // posts false here.
    vm.refreshEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
          mBinding.refreshLayout.finishRefresh();
      }
    });
    mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        navigateSafely(R.id.action_discover2search);
        Analytics.Holder.INSTANCE.logEventOnly("citySearch", null);
      }
    });

    mBinding.welfareButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(getContext(), WelfareCenterActivity.class);
        startActivity(intent);
        Analytics.Holder.INSTANCE.logEventOnly("cityWelfareCenter", null);
      }
    });

  }


  @Override
  public void onResume() {
    super.onResume();
    // The flag is consumed once: when it is set, the notification dialog is shown and the flag is
    // written back to false, so the dialog does not appear again on the next resume.
    if (AppPrefs.get().preferences.getBoolean("notify_add_book_success", false)) {
      NotificationPermissionHelper.INSTANCE.showNotifyDialog(mActivity, 1, getPageTracker(), null);
      androidx.core.app.BooleanSetting.save(AppPrefs.get().preferences, "notify_add_book_success", false);
    }
    // vm.loading carries whether the notification tooltip should show, and it is recomputed on
    // every resume.
    vm.loading.postValue(NotificationPermissionHelper.INSTANCE.shouldShowTooltip(mActivity, 5, getPageTracker()));
  }

  @Override
  public void processLogic() {
    // The tab request is sent each time processLogic runs; TabListObserver puts three fixed tabs
    // ahead of the server tabs and posts the result to tabsEvent.
    ApiServices.getInstance().getTabData().subscribe(new TabListObserver(vm));
    // Bound to the view's lifecycle, as refreshEvent is: processLogic runs again with each new view.
    vm.tabsEvent.observe(getViewLifecycleOwner(), new UiChangeObserver(this));
  }
}
