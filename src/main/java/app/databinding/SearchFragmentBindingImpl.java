/*
 * Binds the search screen's views to a SearchViewModel, a click handler and a recycler adapter.
 * setVariable stores each variable and sets a dirty bit. Each observed LiveData is registered to a
 * numbered slot, and a change in a slot reaches onFieldChange, which sets that slot's bit.
 * executeBindings takes and clears the bits under the lock and rereads only the view-model values
 * those bits cover. It then updates the keyword box, the history and suggestion chips, the
 * hot-topic list and the result list. Clicks come back to _internalCallbackOnClick by id, and
 * typing writes back into the keyword LiveData.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.SearchCopyWriterBean;
import com.garrivio.novelenders.ui.search.SearchFragment;
import com.garrivio.novelenders.ui.search.SearchViewModel;

import java.util.List;

import adapter.BaseRecyclerAdapter;
import bindingadapters.ClickDispatcher;
import bindingadapters.RecyclerViewBindings;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import command.BindingCommand;
import state.LoadState;

/**
 * Implements ClickListener.ClickCallback so the four ClickListener objects made in the constructor
 * route every click back here, tagged with their id.
 */
public class SearchFragmentBindingImpl extends SearchBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding tag are found by id and stored at these indices of the 17-entry
        // array from mapBindings. The constructor then casts indices 12 and 13 to ImageView, 14 to
        // TextView and 15 to Group.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 12);
        sViewsWithIds.put(R.id.ivSearch, 13);
        sViewsWithIds.put(R.id.tvHistory, 14);
        sViewsWithIds.put(R.id.groupHistory, 15);
    }

    /** The recommended books' names (binding_16), a chip each as the history's. */
    @NonNull
    private final ChipGroup mboundView16;
    @Nullable
    public final View.OnClickListener searchClickListener;
    @Nullable
    public final View.OnClickListener clearAllClickListener;
    @Nullable
    public final View.OnClickListener clearInputClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;
    /**
     * This is the two-way path for the search box. On each text change it copies the box's text
     * into viewModel.keyword, and it does nothing while the view model or its keyword LiveData is
     * null. The keyword change then sets bit 0x2, and the next executeBindings writes that value
     * back into the box.
     */
    public InverseBindingListener inputChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(searchInput);
            SearchViewModel viewModel = searchViewModel;
            if (viewModel != null) {
                MutableLiveData<String> keyword = viewModel.keyword;
                if (keyword != null) {
                    keyword.setValue(textString);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 are LiveData fields 0 to 6 (0x40000 is field 7), 0x80 is the view model,
     * 0x100 the handler, 0x200 the adapter and 0x800 a full rebind. The constructor replaces this
     * initial value with 0x800.
     */
    public long dirtyFlags = -1L;

    public SearchFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindingViews(bindingComponent, root));
    }

    /**
     * Casts each mapped view to the type the SearchBinding constructor expects and clears the
     * binding tags. It then creates the four click listeners. Finally invalidateAll schedules the
     * first pass with the full-rebind bit, so every branch of executeBindings runs once.
     */
    private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData slots. It must match registration ids 0–7 and the cases in
        // onFieldChange.
        super(bindingComponent, root, 8
                , (ChipGroup) bindings[9], (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[1], (EditText) bindings[3]
                , (Group) bindings[15], (ImageView) bindings[12]
                , (ImageView) bindings[4], (ImageView) bindings[10]
                , (ImageView) bindings[7], (ImageView) bindings[13]
                , (ConstraintLayout) bindings[2], (RecyclerView) bindings[11]
                , (TextView) bindings[14], (TextView) bindings[5]
                , (TextView) bindings[6]);
        this.tagGroup.setTag(null);
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.searchInput.setTag(null);
        this.clearButton.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.emptyLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView16 = (ChipGroup) bindings[16];
        this.mboundView16.setTag(null);
        this.resultList.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        this.searchClickListener = new ClickListener(this, 3);
        this.clearAllClickListener = new ClickListener(this, 4);
        this.clearInputClickListener = new ClickListener(this, 1);
        this.backClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * mapBindings walks the tree under root and fills an array of 17 entries, indices 0 to 16.
     * Tagged views land at their tag's index, and the rest are placed through sViewsWithIds. Index
     * 0 is the root ConstraintLayout and index 16 is the suggestion ChipGroup.
     */
    private static Object[] bindingViews(DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock. A LiveData change that arrives while
        // the views are being updated therefore sets a fresh bit and triggers another pass instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String keywordLiveData1 = null;
        SearchViewModel viewModel = searchViewModel;
        BaseRecyclerAdapter homeHeader = this.adapter;
        int emptyLayoutRes = 0;
        int copyWriterVisibility = 0;
        int resultListVisibility = 0;
        int constraintLayoutVisibility = 0;
        BindingCommand searchHistoryCommand = null;
        BindingCommand tagClickCommand = null;
        boolean keywordLiveData1AndroidxDatabindingViewDataBindingSafeUnboxkeywordLiveData1Emp = false;
        BindingCommand copyWriterSubjectCommand = null;
        LoadState loadMoreStateValue = null;
        AdapterDataEntity searchResultValue = null;
        Boolean searchDoneEventValue = null;
        Boolean loadingCopyWriterValue = null;
        boolean showView = false;
        List searchHistoryValue = null;
        List suggestionListValue = null;
        List copyWriterListValue = null;
        LiveData searchDoneEvent = null;
        LiveData loadMoreState = null;
        LiveData searchResult = null;
        LiveData searchHistory = null;
        LiveData copyWriterList = null;
        LiveData keyword = null;
        LiveData loadingCopyWriter = null;
        int copyWriterListValueJavaUtilListSize = 0;

        // 0x40aff covers every bit except 0x100. A handler change alone needs no reads, because
        // onClick looks up searchHandler at click time.
        if ((dirtyFlags & 0x40affL) != 0) {

            // 0xa80 means full rebind, view model or adapter. trackSubject goes into
            // bindRecyclerAdapter together with the adapter, so a change to either must reread it.
            if ((dirtyFlags & 0xa80L) != 0) {

                // read viewModel.trackSubject
                if (viewModel != null) {
                    searchHistoryCommand = viewModel.trackSubject;
                }
            }
            // 0x89c means full rebind, view model, or slots 2, 3 and 4. The three values feed a
            // single bindResultData call, so a change to any one of them rereads all three and
            // re-registers their observers. For example, a new searchResult value sets 0x10 and
            // lands here.
            if ((dirtyFlags & 0x89cL) != 0) {

                // read viewModel.emptyLayoutRes
                if (viewModel != null) {
                    emptyLayoutRes = viewModel.emptyLayoutRes;
                }
                // read viewModel.searchDoneEvent
                if (viewModel != null) {
                    searchDoneEvent = viewModel.searchDoneEvent;
                }
                // read viewModel.loadMoreState
                if (viewModel != null) {
                    loadMoreState = viewModel.loadMoreState;
                }
                // read viewModel.searchResult
                if (viewModel != null) {
                    searchResult = viewModel.searchResult;
                }
                // Registering replaces whatever observer the slot held, so a new view model moves
                // the observation to its own LiveData. A null argument leaves the slot unobserved.
                updateLiveDataRegistration(2, searchDoneEvent);
                updateLiveDataRegistration(3, loadMoreState);
                updateLiveDataRegistration(4, searchResult);

                if (searchDoneEvent != null) {
                    searchDoneEventValue = (Boolean) searchDoneEvent.getValue();
                }
                if (loadMoreState != null) {
                    loadMoreStateValue = (LoadState) loadMoreState.getValue();
                }
                if (searchResult != null) {
                    searchResultValue = (AdapterDataEntity) searchResult.getValue();
                }
            }
            // 0x881 means full rebind, view model or slot 0 (searchHistory).
            if ((dirtyFlags & 0x881L) != 0) {

                // read viewModel.searchHistory
                if (viewModel != null) {
                    searchHistory = viewModel.searchHistory;
                }
                if (viewModel != null) {
                    // tagClickCommand is read here and again in the suggestion block, because
                    // either block can run without the other. A suggestion-only change (0x40000)
                    // skips this block but still needs the command for its chips.
                    tagClickCommand = viewModel.tagClickCommand;
                }
                updateLiveDataRegistration(0, searchHistory);

                if (searchHistory != null) {
                    searchHistoryValue = (List) searchHistory.getValue();
                }
            }
            // 0x40880 = full rebind, view model or suggestionList (0x40000).
            if ((dirtyFlags & 0x40880L) != 0) {
                LiveData suggestionList = null;
                if (viewModel != null) {
                    suggestionList = viewModel.suggestionList;
                    tagClickCommand = viewModel.tagClickCommand;
                }
                // Slot 7 reports through bit 0x40000 rather than 0x80, because 0x80 already marks
                // the view model.
                updateLiveDataRegistration(7, suggestionList);
                if (suggestionList != null) {
                    suggestionListValue = (List) suggestionList.getValue();
                }
            }
            // 0x8a0 means full rebind, view model or slot 5 (copyWriterList).
            if ((dirtyFlags & 0x8a0L) != 0) {

                // read viewModel.copyWriterSubject
                if (viewModel != null) {
                    copyWriterSubjectCommand = viewModel.copyWriterSubject;
                }
                // read viewModel.copyWriterList
                if (viewModel != null) {
                    copyWriterList = viewModel.copyWriterList;
                }
                updateLiveDataRegistration(5, copyWriterList);

                if (copyWriterList != null) {
                    copyWriterListValue = (List) copyWriterList.getValue();
                }

                // read viewModel.copyWriterList.size()
                if (copyWriterListValue != null) {
                    copyWriterListValueJavaUtilListSize = copyWriterListValue.size();
                }


                // A null list counts as size 0. For example, three entries give VISIBLE (0), while
                // an empty or null list gives GONE (8).
                showView = (copyWriterListValueJavaUtilListSize) > 0;
                if ((dirtyFlags & 0x8a0L) != 0) {
                    if (showView) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read showView ? View.VISIBLE : View.GONE
                copyWriterVisibility = ((showView) ? (0) : (8));
            }
            // 0x882 means full rebind, view model or slot 1 (keyword).
            if ((dirtyFlags & 0x882L) != 0) {

                // read viewModel.keyword
                if (viewModel != null) {
                    keyword = viewModel.keyword;
                }
                updateLiveDataRegistration(1, keyword);

                // read viewModel.keyword.getValue()
                if (keyword != null) {
                    keywordLiveData1 = (String) keyword.getValue();
                }
            }
            // 0x8c0 means full rebind, view model or slot 6 (loadingCopyWriter).
            if ((dirtyFlags & 0x8c0L) != 0) {

                // read viewModel.loadingCopyWriter
                if (viewModel != null) {
                    loadingCopyWriter = viewModel.loadingCopyWriter;
                }
                updateLiveDataRegistration(6, loadingCopyWriter);

                // read viewModel.loadingCopyWriter.getValue()
                if (loadingCopyWriter != null) {
                    loadingCopyWriterValue = (Boolean) loadingCopyWriter.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingCopyWriter.getValue())
                keywordLiveData1AndroidxDatabindingViewDataBindingSafeUnboxkeywordLiveData1Emp = ViewDataBinding.safeUnbox(loadingCopyWriterValue);
                if ((dirtyFlags & 0x8c0L) != 0) {
                    if (keywordLiveData1AndroidxDatabindingViewDataBindingSafeUnboxkeywordLiveData1Emp) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingCopyWriter.getValue()) ? View.VISIBLE : View.INVISIBLE
                constraintLayoutVisibility = ((keywordLiveData1AndroidxDatabindingViewDataBindingSafeUnboxkeywordLiveData1Emp) ? (0) : (4));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingCopyWriter.getValue()) ? View.VISIBLE : View.GONE
                resultListVisibility = ((keywordLiveData1AndroidxDatabindingViewDataBindingSafeUnboxkeywordLiveData1Emp) ? (0) : (8));
            }
        }
        // The write-out steps below test the same masks as the reads above, so a view is only
        // touched when the values it shows were reread in this pass.
        if ((dirtyFlags & 0x881L) != 0) {
            // one chip per history entry
            bindChips(tagGroup, searchHistoryValue, tagClickCommand);
        }
        if ((dirtyFlags & 0x40880L) != 0) {
            // one chip per recommended book, which searches its name as a history entry does
            bindChips(mboundView16, suggestionListValue, tagClickCommand);
        }
        // removeAllViews runs only when the list is non-null. A null list hides the container but
        // keeps its old children, while a non-null list rebuilds every item and numbers them from
        // 0 in list order.
        if ((dirtyFlags & 0x8a0L) != 0) {
            container.setVisibility(copyWriterVisibility);
            // one hot topic item per copy writer entry
            ViewGroup hotTopicGroup = container;
            if (copyWriterListValue != null) {
                hotTopicGroup.removeAllViews();
                for (int index = 0; index < copyWriterListValue.size(); index++) {
                    SearchCopyWriterBean bean = (SearchCopyWriterBean) copyWriterListValue.get(index);
                    // Each item is inflated with no parent and not attached, and its bindings run
                    // at once, so the view is complete before addView. A click on an item passes
                    // that item's bean to copyWriterSubject.
                    SearchCopyWriterBinding2 itemBinding = (SearchCopyWriterBinding2) ViewDataBinding.inflateInternal(LayoutInflater.from(hotTopicGroup.getContext()),
                            R.layout.item_hot_topic, null, false, DataBindingUtil.getDefaultComponent());
                    itemBinding.setPageNumber(index);
                    itemBinding.setCopyWriter(bean);
                    itemBinding.executePendingBindings();
                    if (copyWriterSubjectCommand != null) {
                        itemBinding.getRoot().setOnClickListener(new ClickDispatcher(copyWriterSubjectCommand, bean));
                    }
                    hotTopicGroup.addView(itemBinding.getRoot());
                }
            }
            // The close button and the empty text share the container's visibility, so all three
            // show only while copyWriterList has entries.
            closeButton.setVisibility(copyWriterVisibility);
            emptyText.setVisibility(copyWriterVisibility);
        }
        // This wiring is done only on a full rebind; the listeners look up searchHandler at click
        // time, so a later handler change needs no rewiring. clearButton goes to clearInput,
        // backButton to clearAll, closeButton to search, and titleText and leadingIcon to
        // onBackClick.
        if ((dirtyFlags & 0x800L) != 0) {
            ThemeBindingAdapters.setFitBarHeight(contentLayout, true);
            // Installs inputChangeListener as the after-change hook, which is what feeds typed
            // text back into the keyword LiveData.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, inputChangeListener);
            clearButton.setOnClickListener(clearInputClickListener);
            backButton.setOnClickListener(clearAllClickListener);
            closeButton.setOnClickListener(searchClickListener);
            ThemeBindingAdapters.setBackgroundStates(emptyLayout, -657931, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            titleText.setOnClickListener(backClickListener);
            leadingIcon.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            TextViewBindingAdapter.setText(searchInput, keywordLiveData1);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            clearButton.setVisibility(constraintLayoutVisibility);
            resultList.setVisibility(resultListVisibility);
        }
        if ((dirtyFlags & 0x89cL) != 0) {
            // bindResultData gets the result data, paging state, empty-layout id and search-done
            // flag from the 0x89c reads. Any of them can be null or 0 while the view model is
            // null.
            RecyclerViewBindings.bindResultData(resultList, searchResultValue, loadMoreStateValue, null, emptyLayoutRes, searchDoneEventValue);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            // Runs when the adapter or the view model changes, passing the adapter and
            // trackSubject together. homeHeader may be null until setVariable supplies an adapter.
            RecyclerViewBindings.bindRecyclerAdapter(resultList, homeHeader, 0.0F, searchHistoryCommand, null, null);
        }
    }

    /**
     * Rebuilds group with one Chip per string in values. A null list leaves the current chips in
     * place, while an empty list clears them; every element must be a String or the cast throws.
     * With a command, a click passes the chip's text to it; without one, the chips are still added
     * but a click does nothing.
     */
    private static void bindChips(ViewGroup group, List values, BindingCommand tagClickCommand) {
        if (values != null) {
            group.removeAllViews();
            for (int index = 0; index < values.size(); index++) {
                String text = (String) values.get(index);
                Chip chip = new Chip(group.getContext());
                chip.setText(text);
                chip.setTextColor(-13421773);
                ((ChipDrawable) chip.getChipDrawable()).setChipBackgroundColor(ColorStateList.valueOf(-920324));
                chip.setCloseIconVisible(false);
                if (tagClickCommand != null) {
                    chip.setOnClickListener(new ClickDispatcher(tagClickCommand, text));
                }
                group.addView(chip);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, reading the flags under the same
        // lock the writers use.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Dispatches by the id given to each ClickListener. searchHandler is copied into a local
        // first, so the null check and the call see the same object. With no handler set, the
        // click is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                SearchFragment.SearchFragmentHolder searchHandlerClearInput = searchHandler;
                boolean searchHandlerJavaLangObjectNull = (searchHandlerClearInput) != (null);
                if (searchHandlerJavaLangObjectNull) {
                    searchHandlerClearInput.clearInput(searchInput);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                SearchFragment.SearchFragmentHolder searchHandlerOnBackClick = searchHandler;
                boolean searchHandlerJavaLangObjectNull = (searchHandlerOnBackClick) != (null);
                if (searchHandlerJavaLangObjectNull) {
                    searchHandlerOnBackClick.onBackClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SearchFragment.SearchFragmentHolder searchHandlerSearch = searchHandler;
                boolean searchHandlerJavaLangObjectNull = (searchHandlerSearch) != (null);
                if (searchHandlerJavaLangObjectNull) {
                    searchHandlerSearch.search();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                SearchFragment.SearchFragmentHolder searchHandlerClearAll = searchHandler;
                boolean searchHandlerJavaLangObjectNull = (searchHandlerClearAll) != (null);
                if (searchHandlerJavaLangObjectNull) {
                    searchHandlerClearAll.clearAll();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        // Resets the flags to the full-rebind bit alone and schedules a pass. Every mask in
        // executeBindings includes 0x800, so that pass rereads and rewrites everything.
        synchronized (this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each LiveData slot number used in updateLiveDataRegistration to its handler, so
        // these cases must stay in step with those registrations. Unknown slots return false, so
        // they request no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeviewModelSearchHistory((MutableLiveData) object, fieldId);
            }
            case 1: {
                return onChangeviewModelKeyword((MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeviewModelSearchDoneEvent((SingleLiveEvent) object, fieldId);
            }
            case 3: {
                return onChangeviewModelLoadMoreState((MutableLiveData) object, fieldId);
            }
            case 4: {
                return onChangeviewModelSearchResult((MutableLiveData) object, fieldId);
            }
            case 5: {
                return onChangeviewModelCopyWriterList((MutableLiveData) object, fieldId);
            }
            case 6: {
                return onChangeviewModelLoadingCopyWriter((MutableLiveData) object, fieldId);
            }
            case 7: {
                return onChangeviewModelSuggestionList((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    // field id 0 stands for any property (BR._all)
    private boolean onChangeviewModelSearchHistory(MutableLiveData viewModelSearchHistory, int fieldId) {
        // Only whole-value changes count. Setting the bit and returning true lets the base class
        // schedule the rebind, and every handler below follows this pattern.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeviewModelKeyword(MutableLiveData viewModelKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeviewModelSearchDoneEvent(SingleLiveEvent viewModelSearchDoneEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeviewModelLoadMoreState(MutableLiveData viewModelLoadMoreState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeviewModelSearchResult(MutableLiveData viewModelSearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeviewModelCopyWriterList(MutableLiveData viewModelCopyWriterList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeviewModelSuggestionList(MutableLiveData viewModelSuggestionList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Suggestion changes use 0x40000, the bit included in the suggestion-chip masks
                // 0x40aff and 0x40880.
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeviewModelLoadingCopyWriter(MutableLiveData viewModelLoadingCopyWriter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each recognised variable is stored and flagged, and a rebind is then requested. The
        // return value tells the caller whether this layout declares the id. For example, setting
        // the view model sets 0x80, which every view-model-driven mask includes.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            searchViewModel = (SearchViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        } else if (BR.proxy == variableId) {
            searchHandler = (SearchFragment.SearchFragmentHolder) variable;
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        } else if (BR.adapter == variableId) {
            adapter = (BaseRecyclerAdapter) variable;
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else if (BR.chipListener == variableId) {
            // chipListener is only stored: no dirty bit is set and no rebind is requested.
            clickHandler = (View.OnClickListener) variable;
        } else {
            // Any other id is rejected and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

}
