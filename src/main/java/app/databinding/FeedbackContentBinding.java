/*
 * Holds typed references to the views of a feedback layout, so callers can reach each one without
 * a lookup. Every field is final and non-null and is set once, in the constructor. The shared
 * ViewDataBinding base handles rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base. The view references are fixed at construction, and any concrete binding must pass
 * every stored view through this constructor.
 */
public abstract class FeedbackContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final View viewRemove1;

  @NonNull
  public final TextView tvPhotoAction2;

  @NonNull
  public final TextView tvPhotoAction3;

  @NonNull
  public final TextView tvSummaryLabel;

  @NonNull
  public final TextView tvPhotoAction1;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvMyFeedback;

  /**
   * Forwards the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then copies each stored view argument into its final field. Field names and
   * parameter names match one to one, so a new view needs both a parameter and an assignment.
   */
  public FeedbackContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ConstraintLayout clContent, ConstraintLayout ivBackCl, ImageView ivAdd,
      View viewRemove1, TextView textView1, TextView tvPhotoAction2, TextView textView2,
      TextView textView3, TextView tvPhotoAction3, TextView tvSummaryLabel,
      TextView tvPhotoAction1, TextView tvCounter, TextView tvSubmit, TextView tvEmailLabel,
      TextView tvMyFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.clContent = clContent;
    this.ivAdd = ivAdd;
    this.viewRemove1 = viewRemove1;
    this.tvPhotoAction2 = tvPhotoAction2;
    this.tvPhotoAction3 = tvPhotoAction3;
    this.tvSummaryLabel = tvSummaryLabel;
    this.tvPhotoAction1 = tvPhotoAction1;
    this.tvCounter = tvCounter;
    this.tvSubmit = tvSubmit;
    this.tvEmailLabel = tvEmailLabel;
    this.tvMyFeedback = tvMyFeedback;
  }
}
