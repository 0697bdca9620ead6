/*
 * Abstract binding that keeps an included toolbar binding and a RecyclerView, and exposes two
 * bindable variables, a PurchaseHistoryViewModel named itemViewModel and a HistoryAdapter named
 * listViewModel, for a concrete subclass to bind to those views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import history.HistoryAdapter;
import history.PurchaseHistoryViewModel;

public abstract class ListBinding extends ViewDataBinding {

    @Bindable
    public PurchaseHistoryViewModel itemViewModel;

    @NonNull
    public final ToolbarBinding includedLayout;

    @Bindable
    public HistoryAdapter listViewModel;

    @NonNull
    public final RecyclerView resultList;

public ListBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding includedLayout, RecyclerView resultList) {
                super(bindingComponent,root,localFieldCount);
this.includedLayout=includedLayout;
this.resultList=resultList;
   }

}
