/*
 * Abstract binding holder for a layout bound to ProfileActivity.ClickProxy through one @Bindable
 * field. The constructor takes fourteen views, passes the component, root and local field count to
 * ViewDataBinding and keeps eight of them as final fields: three ConstraintLayouts, the login
 * button, the avatar and three text views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.garrivio.novelenders.ui.profile.ProfileActivity;

public abstract class ProfileActivityBinding extends ViewDataBinding {

    @Bindable
    public ProfileActivity.ClickProxy viewModel;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final LoginButton loginButton;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ConstraintLayout layoutFooter;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvBio;
    @NonNull
    public final TextView tvExtra;

    /**
     * Runs of ImageView and TextView arguments share types, so a mix-up in argument order still
     * compiles; callers must keep the order shown.
     */
    public ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout layoutRoot, LoginButton loginButton, ImageView ivCash, ImageView ivCoin,
            ImageView avatar, ImageView ivDecorate, ImageView ivHistory, ConstraintLayout layoutContent,
            ConstraintLayout layoutFooter, TextView tvName, TextView tvBio, TextView tvExtra, TextView tvExtra2,
            TextView tvExtra3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.loginButton = loginButton;
        this.avatar = avatar;
        this.layoutContent = layoutContent;
        this.layoutFooter = layoutFooter;
        this.tvName = tvName;
        this.tvBio = tvBio;
        this.tvExtra = tvExtra;
    }
}
