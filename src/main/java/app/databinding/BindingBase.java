package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.ui.purchase.PurchaseFragment;

import app.viewmodel.HomeViewModel;
import adapter.BaseRecyclerAdapter;

public abstract class BindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final RecyclerView purchaseList;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView statusText;

    @Bindable
    public PurchaseFragment.EmptyBindingParam purchaseFragment;
    @Bindable
    public HomeViewModel purchaseState;
    @Bindable
    public BaseRecyclerAdapter chapterHeader;

    /**
     * The view arguments are fixed for the binding's lifetime.
     */
    public BindingBase(Object obj, View view, int i, LinearLayout linearLayout,
                           LinearLayout linearLayout2, RecyclerView recyclerView,
                           ToolbarBinding toolbarBinding, TextView textView) {
        super(obj, view, i);
        this.topLayout = linearLayout;
        this.bottomLayout = linearLayout2;
        this.purchaseList = recyclerView;
        this.toolbar = toolbarBinding;
        this.statusText = textView;
    }
}
