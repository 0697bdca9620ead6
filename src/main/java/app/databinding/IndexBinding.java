/*
 * Holds the back image view, the email text view and a bindable IndexBean for an index layout;
 * concrete bindings implement setIndex.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.IndexBean;

public abstract class IndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEmail;

  @Bindable
  public IndexBean mIndex;

  public IndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvEmail = tvEmail;
  }

  public abstract void setIndex(@Nullable IndexBean index);
}
