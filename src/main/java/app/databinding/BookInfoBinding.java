/*
 * Abstract binding holder for a layout with an included toolbar binding and a RecyclerView: the
 * constructor hands the component, root and local field count to ViewDataBinding and keeps both
 * views as final fields, beside two @Bindable fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import history.HistoryAdapter;
import history.RechargeHistoryViewModel;

public abstract class BookInfoBinding extends ViewDataBinding {

    @Bindable
    public HistoryAdapter bookInfo;

    @Bindable
    public RechargeHistoryViewModel recyclerState;
    @NonNull
    public final ToolbarBinding rvHost;
    @NonNull
    public final RecyclerView rvList;

    public BookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarBinding rvHost,
            RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHost = rvHost;
        this.rvList = rvList;
    }
}
