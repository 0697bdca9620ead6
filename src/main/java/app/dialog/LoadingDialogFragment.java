/*
 * Shows a loading layout as a dialog whose window is transparent, undimmed and full screen, and
 * which uses a custom window animation.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrivio.novelenders.R;

import app.base.BaseDialogFragment;

public class LoadingDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.my_alert);
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() exists here because onStart runs after the dialog is built. A dimAmount of 0
        // keeps FLAG_DIM_BEHIND from darkening anything behind the dialog.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.0f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(lp);
        // A fully transparent drawable leaves only the loading layout visible.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public int getLayoutId() {
        return R.layout.loading_dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim);
    }

}
