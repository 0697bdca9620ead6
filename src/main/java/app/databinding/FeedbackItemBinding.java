package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.FeedbackBean;

public abstract class FeedbackItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ConstraintLayout layoutItem;

  @Bindable
  public FeedbackBean mFeedback;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order differs from the field declaration order: ivIcon comes before ivLike and
   * ivDislike, then tvTime, tvStatus and tvTitle. Callers must follow this order, because
   * same-typed arguments can be swapped without a compile error.
   */
  public FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView ivIcon, ImageView ivLike, ImageView ivDislike,
      ImageView ivStar, ConstraintLayout layoutItem, TextView tvTime, TextView tvStatus,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.ivIcon = ivIcon;
    this.ivLike = ivLike;
    this.ivDislike = ivDislike;
    this.ivStar = ivStar;
    this.layoutItem = layoutItem;
    this.tvTime = tvTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setFeedback(@Nullable FeedbackBean feedback);
}
