/*
 * Binds a book list screen: a RecyclerView gets its adapter from the adapter variable, and its
 * rows and load state from two LiveData fields of a BookListViewModel. setVariable and setAdapter
 * mark dirty bits and request a rebind, while LiveData updates come back through onFieldChange.
 * executeBindings clears the bits under the lock and calls only the RecyclerViewBindings helpers
 * whose inputs changed.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.AdapterDataEntity;

import app.discover.BookListViewModel;
import app.discover.DiscoverAdapter;
import command.BindingCommand;
import state.LoadState;
import bindingadapters.RecyclerViewBindings;

public class GoTopRecyclerBinding extends FragmentCustomModuleBinding  {

    /**
     * Maps the ivGoTop id to slot 2, so mapBindings finds that view by id rather than by a binding
     * tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 1: viewModel.loadState, 2: viewModel.books, 4: viewModel, 8: shelf, 16: invalidate all
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ivGoTop, 2);
    }

   public GoTopRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
   }

   /**
    * Slot 0 is the root layout, 1 the list and 2 the id-mapped image; localFieldCount 2 reserves
    * the two LiveData observation slots.
    */
   private GoTopRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,2
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter (@Nullable DiscoverAdapter item) {
        this.adapter = item;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        @Nullable BookListViewModel viewModel = this.viewModel;
        @Nullable DiscoverAdapter shelf = this.adapter;
        @Nullable BindingCommand<Void> refreshCommand;
        @Nullable LoadState loadState1;
        @Nullable AdapterDataEntity rowCount;
       // 0x17 collects bits 1, 2, 4 and 16, every input of the result-data binding; the adapter
       // bit 8 is left out.
       long dirtyFlagsViewModel = dirtyFlags & 0x17L;

       if (dirtyFlagsViewModel != 0) {
            LiveData loadState;
            LiveData books;
            // A null view model gives a null command and null LiveData, and so null values below.
            if (viewModel != null) {
                refreshCommand = viewModel.getRefreshCommand();
                loadState = viewModel.getLoadState();
                books = viewModel.getBooks();
            } else {
                books = null;
                refreshCommand = null;
                loadState = null;
            }
            // Registering both LiveData makes later value changes call onFieldChange with local
            // ids 0 and 1; a new view model is registered against its own objects.
            updateLiveDataRegistration(0, loadState);
            updateLiveDataRegistration(1, books);
            // Values are read at bind time, so a LiveData with nothing set yet passes null to the
            // binding helper.
            loadState1 = loadState != null ? (LoadState) loadState.getValue() : null;
            rowCount = books != null ? (AdapterDataEntity) books.getValue() : null;
        } else {
            rowCount = null;
            loadState1 = null;
            refreshCommand = null;
        }
        // 0x18 is the adapter bit plus full invalidation. Example: setAdapter alone leaves flags
        // at 8, which passes this test but not the 0x17 one, so only the adapter is rebound.
        if ((dirtyFlags & 0x18L) != 0) {
            RecyclerViewBindings.bindRecyclerAdapter(this.recyclerView, shelf, 20.0F, null, null, 0);
        }
       if (dirtyFlagsViewModel != 0) {
            RecyclerViewBindings.bindResultData(this.recyclerView,
                                        rowCount,
                                        loadState1,
                     refreshCommand
                    , null
           , null
           );
        }
    }

    /**
     * Returns {@code true} if {@link #executeBindings()} needs to be called.
     *
     * @return {@code true} if pending updates need to be handled.
     */

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

   @Override
   public void invalidateAll() {
        synchronized (this) {
            // Bit 16 passes both masks, so after this every binding runs once.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadState((MutableLiveData<LoadState>) object, fieldId);
            case 1 :
                return onChangeViewModelBooks((MutableLiveData<AdapterDataEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(MutableLiveData<LoadState> ViewModelLoadState, int fieldId) {
        // Only fieldId 0, the id the LiveData observer reports on a value change, marks the load
        // state dirty; returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBooks(MutableLiveData<AdapterDataEntity> ViewModelBooks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

       @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A view model change marks bit 4, which only the 0x17 mask includes, so the adapter is
        // not rebound.
        if (BR.vm == variableId) {
            this.viewModel = (BookListViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            setAdapter((DiscoverAdapter) variable);
        }
        else {
            // Any other id is reported as not set by returning false.
            variableSet = false;
        }
            return variableSet;
    }

}
