/*
 * Shows an update prompt built from an UpdateInfoBean passed in the arguments under "updateInfo",
 * with the app icon, a description and two buttons. valueView opens this app's store page and
 * nameView dismisses the dialog. The back key never closes the dialog. When the update is forced
 * (isForce == 1), the dismiss button is hidden and opening the store leaves the dialog up, so its
 * own controls cannot close it.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.base.BaseDialogFragment;
import app.databinding.TipDialogBindingBase;
import app.notification.AppPreferences;
import app.notification.DensityUtil;
import imagetransform.CenterCropTransform;
import transform.RoundedCornersTransform;
import image.ImageOptions;
import imageoptions.CircleCropOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.UpdateInfoBean;
import com.garrivio.novelenders.utils.ToastUtils;
import com.safedk.android.utils.Logger;

public class UpdateDialogFragment extends BaseDialogFragment<TipDialogBindingBase> {
    public UpdateInfoBean updateInfo;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_app_upinfo;
    }

    @Override
    public void setupViews() {

        // Without arguments, updateInfo stays null and only the listeners below are set. The store
        // click then treats the update as optional.
        if (getArguments() != null) {
            getArguments().getString("content");
            updateInfo = (UpdateInfoBean) getArguments().getSerializable("updateInfo");

            binding.actionView.setText(R.string.dialog_need_update);
            binding.timeView.setText(updateInfo.getDescription());

            // The icon is center-cropped and its corners are rounded by 8 dp converted to pixels.
            // It loads at high priority after the CircleCropOptions instance is applied.
            int radius = DensityUtil.dpToPx(8.0f);
            ImageOptions options = new ImageOptions().transform(new CenterCropTransform(), new RoundedCornersTransform(radius))
                .priority(Priority.HIGH);
            Glide.with(getContext()).load(R.mipmap.ic_launcher).apply(CircleCropOptions.getInstance()).apply(options).into(binding.iconView);

            if (updateInfo.getIsForce() == 1) {
                // A forced prompt records the current time under "last_check_update" in
                // preferences each time it is set up.
                AppPreferences.getInstance().preferences.edit().putLong("last_check_update", System.currentTimeMillis()).apply();
                binding.nameView.setVisibility(View.GONE);
            } else {
                binding.nameView.setVisibility(View.VISIBLE);
            }
        }

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {           // 监听用户按下的back键，按下back时不关闭对话框
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Returns true for both the down and up events of the back key, consuming it,
                // while other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        binding.valueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + hostActivity.getApplication().getPackageName());
                intent.setData(uri);
                // Limiting the intent to one package makes resolveActivity return null when that
                // store app is absent, which shows the toast instead.
                intent.setPackage("com.android.vending");
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivityLogged(UpdateDialogFragment.this, intent);
                    // Forced updates keep the dialog open after the store is launched.
                    if (updateInfo == null || updateInfo.getIsForce() != 1) {
                        UpdateDialogFragment.this.dismissAllowingStateLoss();
                    }
                } else {
                    ToastUtils.show(hostActivity.getString(R.string.no_gms_tip));
                }

            }
        });
        binding.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    // logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the host activity reference once the view is torn down.
        hostActivity = null;
    }
}
