package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-button confirm dialog (cancel / confirm) that hands each button press to its listener; the
 * listener decides whether to dismiss it.
 */
public class ConfirmDialog {

    /** What the confirm and cancel buttons call. */
    public interface ConfirmListener {
        void onConfirm(ConfirmDialog dialog);

        void onCancel(ConfirmDialog dialog);
    }

    public final AlertDialog alertDialog;
    public final String tag;

    public ConfirmDialog(AlertDialog alertDialog, String tag) {
        this.alertDialog = alertDialog;
        this.tag = tag;
    }

    public void dismiss() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Builds and shows the dialog: an empty title shows none. The buttons do not close the dialog
     * by themselves.
     */
    public static ConfirmDialog show(Context context, String message, String title, String cancelText,
                                     String confirmText, String tag, final ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setNegativeButton(cancelText, null).setPositiveButton(confirmText, null);
        final AlertDialog alert = builder.create();
        final ConfirmDialog dialog = new ConfirmDialog(alert, tag);
        alert.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    if (listener != null) listener.onConfirm(dialog);
                    else dialog.dismiss();
                });
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                    if (listener != null) listener.onCancel(dialog);
                    else dialog.dismiss();
                });
            }
        });
        alert.show();
        return dialog;
    }
}
