/*
 * Abstract binding base for an item layout that keeps four of the views handed to its constructor
 * as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView statusView;

  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, ConstraintLayout rootLayout, ImageView itemCover, ImageView itemListen,
      ConstraintLayout leftLayout, ConstraintLayout rightLayout, TextView subtitleText,
      TextView itemName, TextView titleText, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Of the ten views passed in, only the root layout, the left and right layouts and statusView
    // are stored; the rest are not kept.
    this.rootLayout = rootLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.statusView = statusView;
  }
}
