/*
 * Abstract binding for a chapter comment input row. It holds an edit field, an icon and a send
 * label, and exposes two bindable variables, a chapter and a comment listener, through abstract
 * setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.ChapterContenBean;

import app.reader.dialog.CommentBottomSheet;

public abstract class ChapterContentBinding extends ViewDataBinding {

  @Bindable
  public ChapterContenBean chapter;
  @Bindable
  public CommentBottomSheet.CommentListener listener;
  @NonNull
  public final EditText inputEdit;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final TextView sendText;

  public ChapterContentBinding(Object bindingComponent, View root, int localFieldCount, EditText inputEdit,
      ImageView iconImage, TextView sendText) {
    super(bindingComponent, root, localFieldCount);
    this.inputEdit = inputEdit;
    this.iconImage = iconImage;
    this.sendText = sendText;
  }

  /**
   * The parameter is the comment listener type that the bindable listener field holds, even though
   * the method is named setViewModel.
   */
  public abstract void setViewModel(@Nullable CommentBottomSheet.CommentListener viewModel);

  /**
   * Null is accepted, as the annotation states.
   */
  public abstract void setChapter(@Nullable ChapterContenBean chapter);

}
