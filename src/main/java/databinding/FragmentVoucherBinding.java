/*
 * Abstract binding for a layout with a MagicIndicator, a recycler view, two text views and an
 * included toolbar kept as its own nested binding. It holds three bindable values: a recycler
 * adapter, a voucher view model and a click proxy from the fragment. The constructor only stores
 * the views it receives and leaves all binding work to a subclass.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarBinding;
import adapter.BaseRecyclerAdapter;
import com.garrivio.novelenders.ui.voucher.VoucherFragment;
import viewmodel.VoucherViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentVoucherBinding extends ViewDataBinding {

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView voucherList;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @Bindable
  public BaseRecyclerAdapter chapterHeader;

  @Bindable
  public VoucherViewModel indicatorState;

  @Bindable
  public VoucherFragment.VoucherClickProxy voucherState;

  public FragmentVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, RecyclerView voucherList, ToolbarBinding toolbarBinding,
      TextView textView, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.voucherList = voucherList;
    this.toolbarBinding = toolbarBinding;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
