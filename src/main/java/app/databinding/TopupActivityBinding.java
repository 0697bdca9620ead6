/*
 * Abstract binding for a top-up screen with a balance label, a recycler list and an included
 * toolbar binding. It also holds three bindable variables typed as the screen's view model, item
 * adapter and click handler.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.ui.topup.TopupActivity;

import topup.TopupItemAdapter;
import topup.TopupViewModel;

public abstract class TopupActivityBinding extends ViewDataBinding {

  /**
   * The bindable variables are public and non-final, and no setter is declared for them here; a
   * subclass or caller assigns them directly.
   */
  @Bindable
  public TopupViewModel loadState;
  @Bindable
  public TopupItemAdapter pageState;
  @Bindable
  public TopupActivity.ClickHandler viewModel;
  @NonNull
  public final TextView balanceText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * The view references are final and set once, after the superclass has been initialized with the
   * root and the local field count.
   */
  public TopupActivityBinding(Object bindingComponent, View root, int localFieldCount, TextView balanceText,
      RecyclerView recyclerView, ToolbarBinding toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.balanceText = balanceText;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
