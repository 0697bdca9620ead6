/*
 * Abstract data-binding holder for a charge screen layout. It keeps final references to the
 * layout's views and its nested toolbar binding, all set once in the constructor. It also declares
 * two bindable variables, a FeedbackImageViewModel and a FeedbackFragment handler, for subclasses
 * to read when they rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import feedback.FeedbackImageViewModel;

import com.garrivio.novelenders.ui.feedback.FeedbackFragment;

public abstract class BaseChargeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final ImageView ivIconLeft;

  @NonNull
  public final ImageView ivIconRight;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final LinearLayout layoutVouchers;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @Bindable
  public FeedbackImageViewModel mViewModel;

  @Bindable
  public FeedbackFragment.FeedbackFragmentHandler mPresenter;

  public BaseChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutContent, EditText etInput, EditText etContact, ImageView ivIconLeft,
      ImageView ivIconRight, ImageView ivAction, LinearLayout layoutVouchers,
      ToolbarBinding toolbarBinding, TextView tvLabel, TextView tvValue, TextView tvTitle,
      TextView textView2) {
    // The base ViewDataBinding gets the binding component, the root view and the number of
    // observable local fields that a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.etInput = etInput;
    this.etContact = etContact;
    this.ivIconLeft = ivIconLeft;
    this.ivIconRight = ivIconRight;
    this.ivAction = ivAction;
    this.layoutVouchers = layoutVouchers;
    this.toolbarBinding = toolbarBinding;
    this.tvLabel = tvLabel;
    // tvValue takes the last view argument, textView2, not the tvValue-like parameter before it.
    this.tvValue = textView2;
  }
}
