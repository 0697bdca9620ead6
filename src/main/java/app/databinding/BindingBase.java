package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.ui.purchase.PurchaseFragment;

import adapter.BaseRecyclerAdapter;
import app.viewmodel.HomeViewModel;

/**
 * Base of the fragment_purchase binding: balance and voucher panels, the charge option list, the
 * included toolbar and the top-up button. Its variables are the home view model, the fragment's
 * click parameter and the option adapter.
 */
public abstract class BindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout balanceLayout;
    @NonNull
    public final LinearLayout voucherLayout;
    @NonNull
    public final RecyclerView chargeList;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final TextView topUpButton;
    @Bindable
    protected HomeViewModel homeViewModel;
    @Bindable
    protected PurchaseFragment.EmptyBindingParam purchaseFragment;
    @Bindable
    protected BaseRecyclerAdapter adapter;

    public BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout balanceLayout, LinearLayout voucherLayout, RecyclerView chargeList,
            ToolbarBinding toolbarBinding, TextView topUpButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceLayout = balanceLayout;
        this.voucherLayout = voucherLayout;
        this.chargeList = chargeList;
        this.toolbarBinding = toolbarBinding;
        this.topUpButton = topUpButton;
    }
}
