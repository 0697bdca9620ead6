// Stand-in for the Facebook SDK (facebook-core / facebook-login). It contacts no Facebook
// service.
package com.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public abstract class FacebookButtonBase extends Button {
    /** A class constant; the app's click code reads it only to load the class. */
    public static final int ILlIIilL11 = 0;

    /** The analytics event name logged when the button is tapped. */
    public String iiIlIIIlII1L;
    /** The click listener the app set on the button. */
    public View.OnClickListener IILlLlLI;
    /** The button's own click listener, used when the app set none. */
    public View.OnClickListener iILiL1iiLL;

    protected FacebookButtonBase(Context context, AttributeSet attrs, String tappedEventName) {
        super(context, attrs);
        this.iiIlIIIlII1L = tappedEventName;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.IILlLlLI = listener;
        super.setOnClickListener(v -> {
            if (IILlLlLI != null) {
                IILlLlLI.onClick(v);
            } else if (iILiL1iiLL != null) {
                iILiL1iiLL.onClick(v);
            }
        });
    }
}
