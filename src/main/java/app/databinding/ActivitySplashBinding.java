/*
 * Abstract binding base for a splash screen layout: it declares two bindable variables, a splash
 * view model and a click proxy from SplashActivity, and keeps final references to the layout root,
 * the logo image and the title text, leaving the binding logic to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.ui.splash.SplashActivity;

import splash.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {

  @Bindable
  public SplashViewModel mPresenter;

  @Bindable
  public SplashActivity.SplashClickProxy mSplashHandler;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
      , @NonNull final ConstraintLayout rootLayout, @NonNull final Guideline guideline
      , @NonNull final ImageView logoImage, @NonNull final ImageView backImage
      , @NonNull final TextView skipText, @NonNull final TextView versionText
      , @NonNull final TextView footerText, @NonNull final TextView copyrightText
      , @NonNull final TextView hintText, @NonNull final TextView titleText
      , @NonNull final TextView detailText) {
    // _localFieldCount tells ViewDataBinding how many observable slots to set aside for the change
    // listeners that a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

}
