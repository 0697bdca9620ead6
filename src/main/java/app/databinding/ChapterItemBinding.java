/*
 * Binds a comment-input row to a ChapterContenBean and a CommentBottomSheet.CommentListener. The
 * setters store a value, set a bit in dirtyFlags and request a rebind, and executeBindings later
 * applies only what the set bits cover. The chapter name fills contentText. On the initial bind
 * only, inputEdit and sendText get fixed backgrounds, and iconImage and sendText get click
 * listeners. Clicks come back through _internalCallbackOnClick, which reads the current listener
 * when the click arrives.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.pojo.ChapterContenBean;

import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import app.notification.ListenerBindingAdapter;
import app.reader.dialog.CommentBottomSheet;

@SuppressWarnings("unchecked")
public class ChapterItemBinding extends ChapterContentBinding implements ClickListener.ClickCallback {
  @Nullable
  public final View.OnClickListener closeClickListener;

  @Nullable
  public final View.OnClickListener submitClickListener;

  @NonNull
  public final TextView contentText;

  // 0x1 chapter, 0x2 viewModel, 0x4 initial bind
  public long dirtyFlags = -1L;

  public ChapterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots and no id table: 0 is the root, 1 contentText, 2 iconImage, 3 inputEdit and 4
    // sendText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private ChapterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are taken from the slots by index, so the order of these casts must match the slot
    // layout noted above. The 0 means this binding tracks no observable fields.
    super(bindingComponent, root, 0, (EditText) bindings[3], (ImageView) bindings[2], (TextView) bindings[4]);

    this.inputEdit.setTag(null);
    this.iconImage.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.contentText = (TextView) bindings[1];
    this.contentText.setTag(null);
    this.sendText.setTag(null);
    setRootTag(root);

    // Ids 1 and 2 select the cases in _internalCallbackOnClick.
    this.closeClickListener = new ClickListener(this, 1);
    this.submitClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
     return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
     // Assigns rather than ORs, so any earlier bits are dropped. The 0x4 bit is still inside the
     // 0x5 mask, so the text is refreshed too.
     dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable CommentBottomSheet.CommentListener viewModel) {
    // No view update tests bit 0x2, because the listener is only read when a click arrives.
    this.listener = viewModel;
    synchronized(this) {
     dirtyFlags |= 2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setChapter(@Nullable ChapterContenBean chapter) {
    this.chapter = chapter;
    synchronized(this) {
     dirtyFlags |= 1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  // Properties.
  @Override
  public boolean setVariable(int variableId, @Nullable Object values) {
   // Any other id returns false, which tells the caller the value was not taken.
   if (BR.chapter == variableId) {
    setChapter((ChapterContenBean) values);
   } else if (BR.proxy == variableId) {
    setViewModel((CommentBottomSheet.CommentListener) values);
   } else {
    return false;
   }
   return true;
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, View view) {
    switch (callbackId) {
      // close
      case 1: {
        CommentBottomSheet.CommentListener viewModel = this.listener;
        if (viewModel != null) {
          viewModel.close();
        }
        break;
      }
      // viewModel.onCommentSubmit(inputEdit, chapter)
      case 2: {
        ChapterContenBean chapter = this.chapter;
        CommentBottomSheet.CommentListener viewModel = this.listener;
        if (viewModel != null) {
          // The current chapter, which may be null, is handed over with the input view. Nothing
          // happens when no listener is set.
          viewModel.onCommentSubmit(inputEdit, chapter);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock. A setter that runs during this pass sets a
    // fresh bit and schedules another pass, so its change is not lost.
    synchronized(this) {
     dirtyFlags = this.dirtyFlags;
     this.dirtyFlags = 0;
    }
    ChapterContenBean chapter = this.chapter;
    String chapterChapteName = null;

    // 0x5 means the chapter bit (0x1) or the initial bind (0x4). With a null chapter the name
    // stays null, and the text is set to null.
    if ((dirtyFlags & 0x5) != 0 && chapter != null) {
      chapterChapteName = chapter.getChapteName();
    }
    // Example: after setChapter alone the flags are 0x1, and 0x1 & 0x4 is 0, so listeners and
    // backgrounds are not reapplied.
    if ((dirtyFlags & 0x4) != 0) {
      ThemeBindingAdapters.setBackgroundStates(inputEdit, 0xfff1f1f1, 0, 0, 0, 0, 0, 0, 0.0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
      this.iconImage.setOnClickListener(closeClickListener);
      ListenerBindingAdapter.setOnClick(sendText, submitClickListener);
      ThemeBindingAdapters.setBackgroundStates(sendText, 0xff151d2f, 0, 0, 0, 0, 0, 0, 0.0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
    }
    if ((dirtyFlags & 0x5) != 0) {
      TextViewBindingAdapter.setText(this.contentText, chapterChapteName);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change can mark this binding dirty.
    return false;
  }
}
