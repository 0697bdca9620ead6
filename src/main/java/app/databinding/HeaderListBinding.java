package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import history.GiftHistoryViewModel;
import history.HistoryAdapter;

/**
 * Base of the fragment_reward_history binding: an included toolbar over the gift history list.
 * Its variables are the history view model and the list adapter.
 */
public abstract class HeaderListBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding headerView;
    @NonNull
    public final RecyclerView rvContent;
    @Bindable
    protected GiftHistoryViewModel mPresenter;
    @Bindable
    protected HistoryAdapter mListModel;

    public HeaderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding headerView, RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.rvContent = rvContent;
    }
}
