/*
 * Base for a refreshable list layout. It keeps the refresh layout and the included toolbar binding
 * handed in by a subclass, plus three bindable values: a click handler, a history view model and a
 * recycler adapter. A subclass assigns and reads these when it binds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import handler.BindingClickHandler;
import adapter.BaseRecyclerAdapter;
import com.garrivio.novelenders.ui.history.ReadingHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @Bindable
  public BindingClickHandler accountInfo;

  @Bindable
  public ReadingHistoryViewModel historyModel;

  @Bindable
  public BaseRecyclerAdapter readingState;

  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.toolbarBinding = toolbarBinding;
  }
}
