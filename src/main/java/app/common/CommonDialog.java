package app.common;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.base.BaseDialogFragment;
import dialogs.DismissListener;

/**
 * A dialog that tells its {@link #countdown} listener, when set, that it was dismissed (the main
 * screen passes the new-user discount on to its view model this way).
 */
public abstract class CommonDialog<VB extends ViewDataBinding> extends BaseDialogFragment<VB> {
    public DismissListener countdown;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (countdown != null) {
            countdown.onDismiss();
        }
    }
}
