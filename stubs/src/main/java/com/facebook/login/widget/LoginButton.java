// Stand-in for the Facebook SDK (facebook-core / facebook-login). It contacts no Facebook
// service.
// The button shows, but Facebook login itself cannot run here.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.FacebookButtonBase;

public class LoginButton extends FacebookButtonBase {
    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
