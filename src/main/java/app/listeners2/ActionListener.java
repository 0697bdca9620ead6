package app.listeners2;

import android.view.View;

import app.dialog.LanguageChangeDialog;
import app.dialog.NewUserDiscountDialog;
import app.dialog.TopUpRetainDialog;

/**
 * One click listener for the secondary button of several dialogs; the constructor used fixes kind.
 * Kind 0: the top-up retain offer's "later" button tells the dialog's listener (no listener, no
 * action). Kind 1: the new-user discount dialog's close button closes it. Kind 2: the book
 * language dialog's keep-language button closes it without changing the language.
 */
public final class ActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionListener(TopUpRetainDialog dialog) {
        this.kind = 0;
        this.target = dialog;
    }

    public ActionListener(NewUserDiscountDialog dialog) {
        this.kind = 1;
        this.target = dialog;
    }

    public ActionListener(LanguageChangeDialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                TopUpRetainDialog.TopUpRetainListener listener = ((TopUpRetainDialog) target).listener;
                if (listener != null) {
                    listener.onRetry();
                }
                return;
            }
            case 1:
                ((NewUserDiscountDialog) target).dismiss();
                return;
            default:
                ((LanguageChangeDialog) target).dismiss();
        }
    }
}
