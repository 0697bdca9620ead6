package app.dispatch3;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog ClickHandler (kind 0) shows when its view is clicked.
 */
public class ExitDialog extends Dialog {
    public ExitDialog(Context context) {
        super(context);
    }
}
