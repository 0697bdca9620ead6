/*
 * Declares an abstract binding base holding two RecyclerViews, header and footer views and an
 * included ToolbarBinding, which a subclass passes in from its mapped views. It also declares four
 * bindable variables, a view model, two adapters and a click proxy, which subclass setters assign.
 * Rebinding itself is left to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.ui.bookinfo.TopupFansFragment;
import com.garrivio.novelenders.ui.bookinfo.TopupFansViewModel;

import adapter.BaseRecyclerAdapter;

public abstract class TopupFansBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final RecyclerView optionList;
    @NonNull
    public final View headerView;
    @NonNull
    public final ToolbarBinding panelList;
    @NonNull
    public final View footerView;
    /**
     * These stay null until a subclass setter assigns them.
     */
    @Bindable
    public TopupFansViewModel bookInfoModel;
    @Bindable
    public BaseRecyclerAdapter itemAdapter;
    @Bindable
    public BaseRecyclerAdapter optionAdapter;
    @Bindable
    public TopupFansFragment.ClickProxy clickProxy;

    /**
     * _localFieldCount goes to ViewDataBinding to size its observable-listener slots. The view
     * arguments come from the subclass's bindings array and are kept as final fields.
     */
    public TopupFansBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout layout, RecyclerView itemList, RecyclerView optionListm, View headerView, ToolbarBinding panelList, View footerView, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.optionList = optionListm;
        this.headerView = headerView;
        this.panelList = panelList;
        this.footerView = footerView;
    }
}
