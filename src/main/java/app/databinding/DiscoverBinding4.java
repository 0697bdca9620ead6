/*
 * Abstract data-binding base for a discover layout that includes a toolbar layout. It exposes the
 * included ToolbarBinding plus two @Bindable variables: a recycler adapter and the discover view
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.ui.discover.DiscoverViewModel;

import adapter.BaseRecyclerAdapter;

public abstract class DiscoverBinding4 extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding includedBinding;
    @Bindable
    public BaseRecyclerAdapter model;
    @Bindable
    public DiscoverViewModel discoverModel;

    public DiscoverBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding includedBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        // Keeps the binding of the included toolbar layout, so its views are reached through this
        // field.
        this.includedBinding = includedBinding;
    }
}
