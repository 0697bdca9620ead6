// Stand-in for the Facebook SDK (facebook-core / facebook-login). It contacts no Facebook
// service: the button shows; a login runs through LoginManager's result contract.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.FacebookButtonBase;

public class LoginButton extends FacebookButtonBase {
    /** The log tag of the button. */
    public static final String IIl1IL1liii = LoginButton.class.getName();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs, "fb_login_button_did_tap");
    }
}
