/*
 * Holds references to the views of a library layout, from a check box and nested constraint
 * layouts to images, a pull-to-refresh container, two RecyclerViews, several text views, a footer
 * and a divider. It also declares five bindable variables: a click proxy, a click handler, a
 * ShelfViewModel and two BaseQuickAdapter instances. No setters or binding logic are declared, so
 * the variables are plain public fields and nothing here writes to the views. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and keeps the views
 * in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.checkin.ShelfViewModel;
import com.garrivio.novelenders.ui.librarys.LibraryFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import handler.BindingClickHandler;

abstract public class LibraryItemBinding2 extends ViewDataBinding {
  // views
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ConstraintLayout leftLayout;
  @NonNull
  public final ConstraintLayout rightLayout;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ImageView playImage;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final ImageView shareImage;
  @NonNull
  public final ImageView moreImage;
  @NonNull
  public final ImageView checkImage;
  @NonNull
  public final ImageView arrowImage;
  @NonNull
  public final ImageView statusImage;
  @NonNull
  public final ConstraintLayout placeholderLayout;
  @NonNull
  public final SmartRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final RecyclerView tagList;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView authorText;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView sizeText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final View divider;
  // variables
  @Bindable
  public LibraryFragment.ClickProxy sortOption;
  /**
   * itemState and videoItemState share a type, so swapping them at an assignment compiles without
   * complaint.
   */
  @Bindable
  public BaseQuickAdapter itemState;
  @Bindable
  public BindingClickHandler filter;
  @Bindable
  public ShelfViewModel itemData;
  @Bindable
  public BaseQuickAdapter videoItemState;

  /**
   * Callers pass the views by position, so adding or reordering a parameter shifts every later
   * view into the wrong field without any compile error when neighbouring types match.
   */
  public LibraryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout rootLayout, ConstraintLayout contentLayout,
      ConstraintLayout headerLayout, ConstraintLayout leftLayout, ConstraintLayout rightLayout,
      ImageView coverImage, ImageView playImage, ImageView iconImage, ImageView shareImage,
      ImageView moreImage, ImageView checkImage, ImageView arrowImage, ImageView statusImage,
      ConstraintLayout placeholderLayout, SmartRefreshLayout refreshLayout, RecyclerView listView,
      RecyclerView tagList, TextView titleText, TextView labelText, TextView hintText,
      TextView subtitleText, TextView descText, TextView authorText,
      TextView countText, TextView dateText, TextView sizeText, TextView timeText,
      ConstraintLayout footerLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // These assignments run after ViewDataBinding's constructor has returned, so the base
    // constructor cannot reach any of these views.
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.coverImage = coverImage;
    this.playImage = playImage;
    this.iconImage = iconImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.checkImage = checkImage;
    this.arrowImage = arrowImage;
    this.statusImage = statusImage;
    this.placeholderLayout = placeholderLayout;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
    this.tagList = tagList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.authorText = authorText;
    this.countText = countText;
    this.dateText = dateText;
    this.sizeText = sizeText;
    this.timeText = timeText;
    this.footerLayout = footerLayout;
    this.divider = divider;
  }
}
