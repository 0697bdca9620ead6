/*
 * Abstract data-binding holder for a menu screen, holding references that a subclass resolves from
 * the inflated view tree. The constructor hands the binding component, root view and local field
 * count to ViewDataBinding. It stores each view or nested binding in the final field of the same
 * name. Two bindable variables, a MineViewModel and a MineFragment.ClickProxy, are declared here
 * for the subclass to read when it binds.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.mine.MineFragment;
import app.mine.MineViewModel;

public abstract class MineBinding extends ViewDataBinding {
  /**
   * Starts null; nothing in this class assigns it.
   */
  @Bindable
  public MineViewModel mMenuState;

  /**
   * Holds a MineFragment.ClickProxy. Like mMenuState, it starts null and this class declares no
   * setter for it.
   */
  @Bindable
  public MineFragment.ClickProxy mChapterState;

  @NonNull
  public final FrameLayout menuRoot;

  /**
   * A nested binding object rather than a View, so its views are reached through that binding's
   * own fields.
   */
  @NonNull
  public final HeaderBinding menuToolbar;

  @NonNull
  public final ConstraintLayout menuContent;

  /**
   * The seven menuItem fields are likewise nested ImageTextBinding objects, not views.
   */
  @NonNull
  public final ImageTextBinding menuItemOne;

  @NonNull
  public final ImageTextBinding menuItemTwo;

  @NonNull
  public final ImageTextBinding menuItemThree;

  @NonNull
  public final ImageTextBinding menuItemFour;

  @NonNull
  public final ImageTextBinding menuItemFive;

  @NonNull
  public final ImageTextBinding menuItemSix;

  @NonNull
  public final ImageTextBinding menuItemSeven;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ConstraintLayout panelOne;

  @NonNull
  public final ConstraintLayout panelTwo;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  /**
   * _localFieldCount is passed through unchanged. It tells ViewDataBinding how many observable
   * fields the subclass will register.
   */
  public MineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout menuRoot, HeaderBinding menuToolbar, ConstraintLayout menuContent,
      ImageTextBinding menuItemOne, ImageTextBinding menuItemTwo, ImageTextBinding menuItemThree,
      ImageTextBinding menuItemFour, ImageTextBinding menuItemFive, ImageTextBinding menuItemSix,
      ImageTextBinding menuItemSeven, ImageView menuIconOne, ImageView menuIconTwo,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      ConstraintLayout panelOne, ConstraintLayout panelTwo, View separator, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
      TextView labelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRoot = menuRoot;
    this.menuToolbar = menuToolbar;
    this.menuContent = menuContent;
    this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.menuItemThree = menuItemThree;
    this.menuItemFour = menuItemFour;
    this.menuItemFive = menuItemFive;
    this.menuItemSix = menuItemSix;
    this.menuItemSeven = menuItemSeven;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.separator = separator;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }
}
