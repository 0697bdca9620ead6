/*
 * Declares the data-binding contract for the welfare center screen. The constructor passes the
 * binding component, root and observed-field count to ViewDataBinding. It keeps six layout views
 * as final fields, among them two RecyclerViews and the included toolbar's own binding. The click
 * handler placeholder, the header and footer BaseQuickAdapter instances and the WelfareViewModel
 * are bindable fields left for a concrete subclass to apply to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class WelfareCenterBinding2 extends ViewDataBinding {
  @Bindable
  public WelfareCenterActivity.HeadBindingPlaceholder mClickHandler;

  @Bindable
  public BaseQuickAdapter mFooterItem;

  @Bindable
  public BaseQuickAdapter mHeaderItem;

  @Bindable
  public WelfareViewModel mViewModel;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rightList;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTime;

  public WelfareCenterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView rightList, RecyclerView rewardList, ToolbarBinding toolbar,
      TextView tvScore, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.rightList = rightList;
    this.rewardList = rewardList;
    this.toolbar = toolbar;
    this.tvScore = tvScore;
    this.tvTime = tvTime;
  }
}
