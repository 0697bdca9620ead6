package version;

import android.app.Activity;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.google.android.gms.tasks.OnSuccessListener;

import appupdate.AppUpdateInfo;
import appupdate.AppUpdateManager;
import appupdate.AppUpdateOptions;

/**
 * The answer of the store to "check for updates" on a settings page: an available flexible update
 * opens the store's update flow (request code 777), otherwise the page says there is none.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final BaseFragment<?, ?> fragment;
    public final AppUpdateManager manager;

    public UpdateInfoListener(BaseFragment<?, ?> fragment, AppUpdateManager manager) {
        this.fragment = fragment;
        this.manager = manager;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        try {
            // 2: an update is available; type 0: flexible.
            if (info.updateAvailability == 2 && info.isUpdateTypeAllowed(0)) {
                Activity activity = fragment.getActivity();
                AppUpdateOptions.Builder options = AppUpdateOptions.newBuilder(0);
                options.setAllowAssetPackDeletion(true);
                manager.startUpdateFlowForResult(info, activity, options.build(), 777);
            } else {
                fragment.showShortToast(fragment.getString(R.string.setting_version_no_update));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
