/*
 * Binds one feedback record to a list-item layout through the data binding framework. Setting the
 * record or invalidating marks bits in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits under the object lock, reads the record's time, content, answer,
 * status and three image URLs, and pushes them to the views. Bit 0x1 means the record changed and
 * bit 0x2 means a full redraw, so fixed background styling is applied only on a 0x2 pass.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.FeedbackBean;

import java.util.List;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

public class FeedbackItemBinding2 extends FeedbackItemBinding {
  /**
   * Pending-rebind bits guarded by synchronized(this); they start with every bit set, and the
   * constructor narrows them to 0x2 through invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public FeedbackItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the layout's views into a ten-slot array, indexes 0 to 9, which the
    // private constructor casts one by one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
  }

  private FeedbackItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // Clears the tags that mapBindings read to locate each view; setRootTag then stores this
    // binding on the root view.
    this.tvTime.setTag(null);
    this.ivIcon.setTag(null);
    this.ivLike.setTag(null);
    this.ivDislike.setTag(null);
    this.ivStar.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.layoutItem.setTag(null);
    this.tvTitle.setTag(null);
    this.contentText.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is handled; any other id returns false so the caller knows this layout has no
    // such variable.
    if (BR.item == variableId) {
      setFeedback((FeedbackBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeedback(@Nullable FeedbackBean Feedback) {
    // The reference is stored before the dirty bit is set, so the scheduled rebind reads the new
    // record; null is accepted and binds the empty-record defaults.
    this.mFeedback = Feedback;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the super call passes zero local fields, so there
    // is no field change to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a record set during binding marks
      // the flags again and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedbackBean feedback = mFeedback;
    int imagesVisibility = 0;
    String feedbackAnswer = null;
    String imgUrl2 = null;
    String imgUrl0 = null;
    String imgUrl1 = null;
    String feedbackContent = null;
    String feedbackTime = null;
    String feedbackStatus = null;
    int answerVisibility = 0;

    // Either bit means the record must be re-read; with a null record every string stays null and
    // both booleans stay false.
    if ((dirtyFlags & 0x3L) != 0) {
        List<String> feedbackImg = null;
        boolean feedback1 = false;
        boolean feedback2 = false;

        if (feedback != null) {
          // read feedback.getImgUrl(0)
          imgUrl0 = feedback.getImgUrl(0);
          // read feedback.answer
          feedbackAnswer = feedback.getAnswer();
          // read feedback.getImg()
          feedbackImg = feedback.getImg();
          // read feedback.getImgUrl(1)
          imgUrl1 = feedback.getImgUrl(1);
          // read feedback.isAnswer()
          feedback1 = feedback.isAnswer();
          // read feedback.getFeedbackTime()
          feedbackTime = feedback.getFeedbackTime();
          // read feedback.getContent()
          feedbackContent = feedback.getContent();
          // read feedback.isAnswer()
          feedback2 = feedback.isAnswer();
          // read feedback.getImgUrl(2)
          imgUrl2 = feedback.getImgUrl(2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if(feedback1) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
                  }
        } if ((dirtyFlags & 0x3L) != 0) {
          if(feedback2) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
                  }
        }

        // Example: isAnswer() true gives the complete status text and makes ivStar and tvTitle
        // visible; false or a null record gives the in-process text and hides both with GONE.
        feedbackStatus = tvStatus.getResources().getString(
            feedback1 ? R.string.feedback_status_complete : R.string.feedback_status_process);
        answerVisibility = ((feedback2) ? (View.VISIBLE) : (View.GONE));

        // A null or empty image list counts as no images; a list of two URLs leaves
        // imagesVisibility at 0, which equals View.VISIBLE, and only ivIcon's visibility follows
        // this value.
        boolean hasImages = ((feedbackImg != null) ? feedbackImg.size() : 0) > 0;
        if((dirtyFlags & 0x3L) != 0) {
          if(hasImages) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
                  }
        }
        if (!hasImages) {
          imagesVisibility = View.GONE;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvTime, feedbackTime);
      this.ivIcon.setVisibility(imagesVisibility);
      // The three image views get getImgUrl(0), (1) and (2) by position, whatever the size of the
      // image list.
      ImageBindingAdapters.loadImage(this.ivIcon, imgUrl0, null, null);
      ImageBindingAdapters.loadImage(this.ivLike, imgUrl1, null, null);
      ImageBindingAdapters.loadImage(this.ivDislike, imgUrl2, null, null);
      this.ivStar.setVisibility(answerVisibility);
      this.tvTitle.setVisibility(answerVisibility);
      TextViewBindingAdapter.setText(this.tvTitle, feedbackAnswer);
      TextViewBindingAdapter.setText(this.contentText, feedbackContent);
      TextViewBindingAdapter.setText(this.tvStatus, feedbackStatus);
    }
    // Background styling uses no record data, so it runs only on a full invalidation and not on
    // each record change.
    if ((dirtyFlags & 0x2L) != 0) {
      ThemeBindingAdapters.setBackgroundStates(this.layoutItem, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0,
          null);
      ThemeBindingAdapters.setBackgroundStates(this.tvTitle, -8091243, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0,
          0, 0, null);
    }
  }
}
