/*
 * Abstract binding for a sign-in layout. It exposes the buttons, reward icon, divider, nested
 * ToolbarBinding and text views as final fields, with a bindable FeedbackViewModel for subclasses
 * to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feedback.FeedbackViewModel;

@SuppressWarnings("unchecked")
public abstract class SigninCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView checkinButton;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ToolbarBinding titleBar;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public FeedbackViewModel viewModel;

  public SigninCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView checkinButton, ImageView imageView3, ImageView imageView4,
      View divider, ToolbarBinding titleBar, TextView daysText, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from the fields: imageView3 goes to rewardIcon, textView4 to
    // rewardText, textView6 to subtitleText and textView7 to titleText. The nested titleBar
    // binding is stored as passed.
    this.closeButton = closeButton;
    this.checkinButton = checkinButton;
    this.rewardIcon = imageView3;
    this.divider = divider;
    this.titleBar = titleBar;
    this.daysText = daysText;
    this.rewardText = textView4;
    this.subtitleText = textView6;
    this.titleText = textView7;
  }
}
