// Stand-in for the Facebook SDK (facebook-core / facebook-login). It contacts no Facebook
// service.
package com.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public abstract class FacebookButtonBase extends Button {
    protected FacebookButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
