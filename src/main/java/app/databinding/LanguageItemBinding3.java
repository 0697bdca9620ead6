/*
 * Holds the views of a language row, a flag image and text views for name, code and status,
 * together with a bindable BookLanChangeBean variable whose setter is left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.BookLanChangeBean;

abstract public class LanguageItemBinding3 extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView flagImage;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView codeText;
  @NonNull
  public final TextView statusText;
  // variables
  @Bindable
  public BookLanChangeBean mLanguageChange;

  /**
   * The views are kept in final fields, so the set of views is fixed for the binding's lifetime;
   * _localFieldCount goes to ViewDataBinding as the number of fields it will observe.
   */
  public LanguageItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagImage, TextView nameText, TextView nameText2, TextView codeText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagImage = flagImage;
    this.nameText = nameText2;
    this.codeText = codeText;
    this.statusText = statusText;
  }

  public abstract void setLanguageChange(@Nullable BookLanChangeBean LanguageChange);
}
