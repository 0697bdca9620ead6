/*
 * Binds a book-detail screen to an IndexViewModel and a click proxy. It pushes book info, rank
 * list data, load state and a scroll/click value into an avatar image, text views, a RecyclerView
 * and a "more" count label. Setters and observer callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes those bits under the lock, reads just the values
 * whose masks match, re-registers observers for them, and then applies the results to the views.
 * An included toolbar binding is invalidated, given the lifecycle owner, and executed alongside
 * this one.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.RecyclerViewBindings;
import bindingadapters.RecyclerViewBindings2;
import callback.ClickListener;
import command.BannerClickEvent;
import command.BindingCommand;
import app.index.IndexAdapter;
import app.index.IndexViewModel;
import kotlinx.coroutines.flow.StateFlow;
import state.LoadState;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.BookInfoBean;
import com.garrivio.novelenders.pojo.IndexBean;
import com.garrivio.novelenders.ui.index.IndexFragment;

import java.util.List;

public class BookDetailBinding extends IndexBinding2 implements ClickListener.ClickCallback {

    /**
     * Describes the single included layout: inside root slot 0, the include_toolbar layout fills
     * binding slot 7.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Bits: 0x1 toolbar, 0x2 click data, 0x4 book info, 0x8 load state, 0x10 rank data, 0x20 vm,
     * 0x40 click proxy, 0x100 adapter, 0x200 full invalidate. The value is -1 only until the
     * constructor's invalidateAll sets it to 0x200.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to the banner; its clicks come back through
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final TextView authorView;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{7}, new int[]{R.layout.include_toolbar});
    }

    public BookDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: 0 is the root ConstraintLayout, 3 the author text, 7 the
        // toolbar binding, and the rest go to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private BookDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count of 5 matches observer ids 0 to 4 handled in onFieldChange.
        super(bindingComponent, root, 5, (ImageView) bindings[1], (ImageView) bindings[5], (RecyclerView) bindings[6], (ToolbarBinding) bindings[7], (TextView) bindings[2], (TextView) bindings[4]);
        this.avatarView.setTag(null);
        this.bannerView.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.authorView = (TextView) bindings[3];
        this.authorView.setTag(null);
        this.listView.setTag(null);
        // Registers the included toolbar as local field 0, so its changes arrive in
        // onChangeToolbar.
        this.setContainedBinding(this.toolbarBinding);
        this.emptyView.setTag(null);
        this.moreView.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        // Sets mDirtyFlags to 0x200, which every mask in executeBindings contains, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String moreViewText = null;
        String rankStatePageInfoDataName = null;
        String rankStatePageInfoDataAuthor = null;
        String rankStatePageInfoDataBookUrl = null;
        Integer rankStateClickDataValue = null;
        BindingCommand<BannerClickEvent> rankStateIndexCommand = null;
        StateFlow<AdapterDataEntity<IndexBean>> rankStatePageRankData = null;
        SingleLiveEvent<Integer> rankStateClickData = null;
        BindingCommand<Void> rankStateLoadCommand = null;
        LiveData<LoadState> rankStateLoadState = null;
        IndexAdapter indexAdapter = this.indexAdapter;
        StateFlow<BookInfoBean> rankStatePageInfoData = null;
        BookInfoBean rankStatePageInfoDataValue = null;
        LoadState rankStateLoadStateValue = null;
        AdapterDataEntity<IndexBean> rankStatePageRankDataValue = null;
        List<?> rankStatePageRankDataList = null;
        IndexViewModel rankState = this.rankState;

        // Union of every value-reading mask. 0x40 is absent because the click proxy is read only
        // when a click happens, and 0x1 is absent because the toolbar rebinds itself.
        if ((dirtyFlags & 0x33el) != 0) {

            // 0x320 covers vm, adapter and full invalidate. The command is re-read when only the
            // adapter changes because bindRecyclerAdapter takes both together.
            if (((dirtyFlags & 0x320l) != 0) && (rankState != null)) {
                // read rankState.indexCommand
                rankStateIndexCommand = rankState.getCommand();
            }
            if ((dirtyFlags & 0x222l) != 0) {
                if (rankState != null) {
                    // read rankState.clickData
                    rankStateClickData = rankState.getScrollEvent();
                }
                // Runs even when rankState is null, so the registration for id 1 follows the
                // current LiveData, and a null value is then passed to bindReverseLayout.
                updateLiveDataRegistration(1, rankStateClickData);

                if (rankStateClickData != null) {
                    // read rankState.clickData.value
                    rankStateClickDataValue = rankStateClickData.getValue();
                }
            }
            if ((dirtyFlags & 0x224l) != 0) {
                if (rankState != null) {
                    // read rankState.pageInfo
                    rankStatePageInfoData = rankState.getBookInfo();
                }
                // StateFlow registration under id 2, so new book info returns through
                // onFieldChange case 2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, rankStatePageInfoData);
                if (rankStatePageInfoData != null) {
                    // read rankState.pageInfo.value
                    rankStatePageInfoDataValue = rankStatePageInfoData.getValue();
                }
                // With no book info, name, author and URL all stay null and are set on the views
                // as null.
                if (rankStatePageInfoDataValue != null) {
                    // read rankState.pageInfo.value.author
                    rankStatePageInfoDataAuthor = rankStatePageInfoDataValue.getAuthor();
                    // read rankState.pageInfo.value.bookUrl
                    rankStatePageInfoDataBookUrl = rankStatePageInfoDataValue.getBookUrl();
                    // read rankState.pageInfo.value.bookName
                    rankStatePageInfoDataName = rankStatePageInfoDataValue.getBookName();
                }
            }
            if ((dirtyFlags & 0x238l) != 0) {
                if (rankState != null) {
                    // read rankState.loadState
                    rankStateLoadState = rankState.getLoadState();
                    // read rankState.loadCommand
                    rankStateLoadCommand = rankState.getRefreshCommand();
                    // read rankState.pageRankData
                    rankStatePageRankData = rankState.getIndexData();
                }
                // Load state and rank data are observed under ids 3 and 4. Both are read together
                // because bindResultData needs them in one call.
                updateLiveDataRegistration(3, rankStateLoadState);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, rankStatePageRankData);
                if (rankStateLoadState != null) {
                    // read rankState.loadState.value
                    rankStateLoadStateValue = rankStateLoadState.getValue();
                }
                if (rankStatePageRankData != null) {
                    // read rankState.pageRankData.value
                    rankStatePageRankDataValue = rankStatePageRankData.getValue();
                }
                // 0x230 leaves out the load-state bit, so a load-state-only change does not
                // rebuild the count text.
                if ((dirtyFlags & 0x230l) != 0) {
                    if (rankStatePageRankDataValue != null) {
                        // read rankState.pageRankData.value.data
                        rankStatePageRankDataList = rankStatePageRankDataValue.data;
                    }
                    // A null entity or list counts as 0, so the label still renders.
                    int rankStatePageRankDataSize = rankStatePageRankDataList != null ? rankStatePageRankDataList.size() : 0;
                    // The count is placed between two string resources; for example, 12 items
                    // gives red_total_txt + "12" + red_total_chapter.
                    moreViewText = moreView.getResources().getString(R.string.red_total_txt) + rankStatePageRankDataSize + moreView.getResources().getString(R.string.red_total_chapter);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x224l) != 0) {
            // The avatar image is loaded from the book's bookUrl, and emptyView shows the book
            // name.
            ImageBindingAdapters.loadImage(this.avatarView, rankStatePageInfoDataBookUrl, null, null);
            TextViewBindingAdapter.setText(this.authorView, rankStatePageInfoDataAuthor);
            TextViewBindingAdapter.setText(this.emptyView, rankStatePageInfoDataName);
        }
        // Only a full invalidate reattaches the listener, since the final field never changes.
        if ((dirtyFlags & 0x200l) != 0) {
            this.bannerView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x222l) != 0) {
            RecyclerViewBindings2.bindReverseLayout(this.listView, rankStateClickDataValue);
        }
        if ((dirtyFlags & 0x238l) != 0) {
            // Any of vm, load state or rank data changing (0x238) rebinds the list with all three
            // values together.
            RecyclerViewBindings.bindResultData(this.listView, rankStatePageRankDataValue, rankStateLoadStateValue, rankStateLoadCommand, null, null);
        }
        if ((dirtyFlags & 0x320l) != 0) {
            RecyclerViewBindings.bindRecyclerAdapter(this.listView, indexAdapter, 0.0F, rankStateIndexCommand, null, null);
        }
        if ((dirtyFlags & 0x230l) != 0) {
            TextViewBindingAdapter.setText(this.moreView, moreViewText);
        }
        // Runs after this layout's own views so the included toolbar applies its pending changes
        // in the same pass.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any local bit is set or the toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        IndexFragment.ClickProxy indexState = this.indexState;
        boolean indexStateJavaLangObjectNull = false;
        // sourceId is ignored. Each click is forwarded only when a click proxy has been set;
        // otherwise it is dropped.
        indexStateJavaLangObjectNull = (indexState) != (null);
        if (indexStateJavaLangObjectNull) {
            indexState.onBannerClick(this.bannerView);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, because 0x200 alone already selects
                // every branch in executeBindings.
                mDirtyFlags = 0x200l;
        }
        // The included toolbar is invalidated too, so a full rebind covers it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the registration slots used in executeBindings and the constructor. Unknown
        // ids return false, so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeRankStateClickData((SingleLiveEvent<Integer>) object, fieldId);
            case 2 :
                return onChangeRankStatePageInfo((StateFlow<BookInfoBean>) object, fieldId);
            case 3 :
                return onChangeRankStateLoadState((SingleLiveEvent<LoadState>) object, fieldId);
            case 4 :
                return onChangeRankStatePageRankData((StateFlow<AdapterDataEntity<IndexBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change marks the toolbar bit; other field ids return false.
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankStateClickData(SingleLiveEvent<Integer> RankStateClickData, int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                    mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankStatePageInfo(StateFlow<BookInfoBean> RankStatePageInfo, int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                    mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankStateLoadState(SingleLiveEvent<LoadState> RankStateLoadState, int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankStatePageRankData(StateFlow<AdapterDataEntity<IndexBean>> RankStatePageRankData, int fieldId) {
        if (fieldId == 0 /* BR._all */) {
            synchronized(this) {
                    mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to the toolbar so its observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each recognised variable stores its value, sets its own dirty bit and requests a rebind.
        // Any other id makes the method return false.
        if (BR.vm == variableId) {
            // rankState
            this.rankState = (IndexViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20l;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.clickProxy == variableId) {
            // indexState
            this.indexState = (IndexFragment.ClickProxy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40l;
            }
            notifyPropertyChanged(16);
            super.requestRebind();
        }
        else if (BR.title == variableId) {
            // keyword is only type-checked, this layout does not bind it
            String keyword = (String) variable;
        }
        else if (BR.adapter == variableId) {
            // adapter
            this.indexAdapter = (IndexAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100l;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
