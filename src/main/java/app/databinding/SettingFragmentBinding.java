/*
 * Abstract base for the settings screen binding. It holds the recycler view, an included toolbar
 * binding and a title view, plus three public bindable fields for an adapter, a view model and a
 * click handler, which nothing here assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;
import viewmodel.SettingViewModel;

import com.garrivio.novelenders.ui.settings.SettingFragment;

public abstract class SettingFragmentBinding extends ViewDataBinding {
    @Bindable
    public BaseRecyclerAdapter mheaderState;
    @Bindable
    public SettingViewModel msettingsState;
    @Bindable
    public SettingFragment.ClickHandler handler;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding statusView;
    @NonNull
    public final TextView titleView;

    public SettingFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ToolbarBinding statusView, TextView titleView) {
        // localFieldCount goes straight to ViewDataBinding. The three view fields are final and
        // are set only here.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.statusView = statusView;
        this.titleView = titleView;
    }
}
