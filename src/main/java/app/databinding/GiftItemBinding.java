/*
 * Declares the base for a gift row binding. It keeps the right icon and the two text views handed
 * in by a subclass, and holds the bindable gift that an implementation of setGift assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.GiftBean;

public abstract class GiftItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView bookPrice;

  @NonNull
  public final TextView bookTitle;

  @Bindable
  public GiftBean gift;

  @NonNull
  public final ImageView rightIcon;

  public GiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rightIcon, TextView bookPrice, TextView bookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightIcon = rightIcon;
    this.bookPrice = bookPrice;
    this.bookTitle = bookTitle;
  }

  public abstract void setGift(@Nullable GiftBean gift);
}
