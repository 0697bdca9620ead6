/*
 * Abstract binding base for a screen with a toolbar, two MagicIndicator tab strips, two dividers
 * and a RecyclerView, plus bindable adapter, title and DiscoverViewModel values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import adapter.BaseRecyclerAdapter;
import app.discover.DiscoverViewModel;

public abstract class IndicatorRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final MagicIndicator indicatorTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final View topDivider;

  /**
   * No setters for these three bindable values are declared in this class.
   */
  @Bindable
  public BaseRecyclerAdapter contentView;

  @Bindable
  public String title;

  @Bindable
  public DiscoverViewModel viewModel;

  public IndicatorRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBarLayout, MagicIndicator indicator, MagicIndicator bottom,
      View bottomDivider, View dividerTop, RecyclerView recyclerView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments land crosswise: indicator takes the bottom argument, indicatorTop takes indicator,
    // bottomDivider takes dividerTop and topDivider takes bottomDivider. Pass arguments by
    // position; appBarLayout is not stored.
    this.indicator = bottom;
    this.indicatorTop = indicator;
    this.bottomDivider = dividerTop;
    this.topDivider = bottomDivider;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
