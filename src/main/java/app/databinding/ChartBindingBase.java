package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.widget.verticaltablayout.VerticalTabLayout;

import adapter.BaseRecyclerAdapter;
import app.discover.ChartsViewModel;

/**
 * Base of the fragment_charts binding: the rank list beside the column of rank tabs, bound to the
 * charts view model (variable 52) and the list adapter (variable 3).
 */
public abstract class ChartBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerView chartList;
    @NonNull
    public final VerticalTabLayout tabLayout;
    @Bindable
    public ChartsViewModel viewModel;
    @Bindable
    public BaseRecyclerAdapter adapter;

    public ChartBindingBase(Object bindingComponent, View root, int localFieldCount,
            RecyclerView chartList, VerticalTabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.chartList = chartList;
        this.tabLayout = tabLayout;
    }
}
