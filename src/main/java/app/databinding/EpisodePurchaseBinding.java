/*
 * Abstract binding base for an episode purchase option row: it holds a checkbox, its container, a
 * price view and a note view, plus a bindable PurchaseListener item that subclasses such as
 * PaymentOptionBinding fill in.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callback.EpisodePurchasePopup;

public abstract class EpisodePurchaseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView priceView;

  @Bindable
  public EpisodePurchasePopup.PurchaseListener item;

  public EpisodePurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, LinearLayout container, TextView desView, TextView statusView,
      TextView tagsView, TextView priceView, TextView noteView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Seven views come in but only four are kept; desView, statusView and tagsView are accepted
    // and not stored in any field.
    this.checkBox = checkBox;
    this.container = container;
    this.priceView = priceView;
    this.noteView = noteView;
  }

  public static final int DEFAULT_INDEX = 0;
}
