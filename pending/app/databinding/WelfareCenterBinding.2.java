package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;

import adapter.BaseRecyclerAdapter;

/**
 * Base binding for the welfare center screen. It has two recycler views, a toolbar and two total
 * labels, with a click handler, header and footer adapters, and a view model as bindable
 * variables.
 */
public abstract class WelfareCenterBinding extends ViewDataBinding {
  @Bindable
  public WelfareCenterActivity.WelfareClickHandler mHandler;

  @Bindable
  public BaseRecyclerAdapter mFooterItem;

  @Bindable
  public BaseRecyclerAdapter mHeaderItem;

  @Bindable
  public WelfareViewModel mModel;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView totalPoints;

  @NonNull
  public final TextView totalTimes;

  /**
   * The views are stored in the same order the parameters arrive. Swapping two arguments would
   * bind the wrong view.
   */
  public WelfareCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView recyclerView, RecyclerView recyclerView2, ToolbarBinding toolbar,
      TextView totalPoints, TextView totalTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.toolbar = toolbar;
    this.totalPoints = totalPoints;
    this.totalTimes = totalTimes;
  }
}
