// Stand-in for the Facebook SDK's WebDialog (facebook-common). Nothing here opens a Facebook web
// page; the dialog only exists so that the app's code that closes it can run.
package com.facebook.internal;

import android.app.Dialog;
import android.content.Context;

public class WebDialog extends Dialog {
    /** The default theme of web dialogs (0: the context's dialog theme). */
    public static final int IllI11iIli = 0;

    public WebDialog(Context context) {
        super(context, IllI11iIli);
    }
}
