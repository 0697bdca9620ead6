/*
 * Binds a DiscoverViewModel and a BaseRecyclerAdapter to a RecyclerView with load-more and refresh
 * commands, and passes a title into an included toolbar binding. The view model's load state (a
 * SingleLiveEvent) and its book page (a MutableStateFlow) are observed in slots 1 and 2.
 * setVariable and the change handlers set dirty bits. executeBindings reads those bits, pushes
 * data to the list and the title and fixed colors to the toolbar, and runs the toolbar's own
 * bindings last. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * toolbar so the two bindings stay in step.
 */
package databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.DiscoverBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

import bindingadapters.RecyclerViewBindings;
import command.BindingCommand;
import app.databinding.IndicatorRecyclerBinding;
import app.databinding.ToolbarBinding;
import app.discover.DiscoverViewModel;
import kotlin.Unit;
import adapter.BaseRecyclerAdapter;
import state.LoadState;
import kotlinx.coroutines.flow.MutableStateFlow;

public class CategoryBookBinding extends IndicatorRecyclerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight view slots in total; the root at index 0 includes the toolbar layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"include_toolbar"}
            , new int[] {2}
            , new int[] {com.garrivio.novelenders.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categorySel, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.indicator2, 6);
        sViewsWithIds.put(R.id.line2, 7);
    }

    public CategoryBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root, 1 the recycler view, 2 the toolbar binding, and 3 to 7 the id-only
        // views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CategoryBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 is the count of local observed-field slots: the toolbar, the load state and the
        // page, numbered as in onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[3]
            , (MagicIndicator) bindings[4]
            , (MagicIndicator) bindings[6]
            , (View) bindings[5]
            , (View) bindings[7]
            , (RecyclerView) bindings[1]
            , (ToolbarBinding) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every mask tested in executeBindings includes
                // it.
                mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated too, so its own views are redrawn along with this layout.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // Each variable is stored before its bit is set, so the next pass reads the new value.
            // vm sets 0x8, title 0x10 and adapter 0x20.
            this.viewModel = (DiscoverViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.title == variableId) {
            this.title = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(47);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.contentView = (BaseRecyclerAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its observers follow the same lifecycle as this
        // layout.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 match the registrations in executeBindings. Each handler sets a single
        // bit, and only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelStatus((SingleLiveEvent<LoadState>) object, fieldId);
            case 2 :
                return onChangeViewModelPage((MutableStateFlow<AdapterDataEntity<DiscoverBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(SingleLiveEvent<LoadState> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPage(MutableStateFlow<AdapterDataEntity<DiscoverBean>> ViewModelPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverViewModel viewModel = this.viewModel;
        java.lang.String title = this.title;
        BaseRecyclerAdapter adapter = this.contentView;
        LoadState viewModelStatusValue = null;
        AdapterDataEntity<DiscoverBean> viewModelPageValue = null;
        BindingCommand<Unit> viewModelHeaderItem = null;
        BindingCommand<Void> viewModelCommandItem = null;

        // 0x6e covers the full, adapter, view-model, page and state bits. A title-only change
        // (0x10) or a toolbar change (0x1) skips this computing.
        if ((dirtyFlags & 0x6eL) != 0) {


            // The load-more command is read again on a new view model, a new adapter or a full
            // pass, which is mask 0x68.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        viewModelHeaderItem = viewModel.getLoadMoreCommand();
                    }
            }
            if ((dirtyFlags & 0x4eL) != 0) {
                    SingleLiveEvent<LoadState> viewModelStatus = null;
                    MutableStateFlow<AdapterDataEntity<DiscoverBean>> viewModelPage = null;

                    if (viewModel != null) {
                        // A null view model leaves the state, refresh command and page null.
                        // Registering null below then removes the observers from any earlier
                        // sources.
                        viewModelStatus = viewModel.getLoadState();
                        viewModelCommandItem = viewModel.getRefreshCommand();
                        viewModelPage = viewModel.getBooks();
                    }

                    updateLiveDataRegistration(1, viewModelStatus);
                    // The page is a StateFlow, so it goes through the Kotlin flow helper rather
                    // than LiveData registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPage);

                    if (viewModelStatus != null) {
                        viewModelStatusValue = viewModelStatus.getValue();
                    }
                    if (viewModelPage != null) {
                        viewModelPageValue = viewModelPage.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Rebinds the adapter together with the load-more command whenever the view model or
            // the adapter changes.
            RecyclerViewBindings.bindRecyclerAdapter(this.recyclerView, adapter, 20.0f, null, viewModelHeaderItem, 0);
        }
        if ((dirtyFlags & 0x4eL) != 0) {

            // Sends the current page, load state and refresh command. It runs on 0x4e, which
            // leaves out the adapter bit 0x20, so a new adapter alone does not resend the data.
            RecyclerViewBindings.bindResultData(this.recyclerView, viewModelPageValue, viewModelStatusValue, viewModelCommandItem, null, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // A title change, bit 0x10, reaches only the toolbar subtitle.
            this.toolbar.setSubtitleText(title);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // These toolbar colors are fixed, so they are set only on a full pass.
            this.toolbar.setBackgroundColor(-1);
            this.toolbar.setIconColor(-1);
            this.toolbar.setTitleColor(-15393489);
        }
        // Runs last, so the toolbar applies the subtitle and colors set above within this same
        // pass.
        executeBindingsOn(toolbar);
    }
    /**
     * The all-ones start value is replaced by 0x40 in the constructor before any binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
