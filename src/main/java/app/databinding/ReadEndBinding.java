/*
 * Binds the end-of-book screen's views to a ReadBottomViewModel, a click proxy, a SnapHelper and a
 * RecyclerView adapter. setVariable and the LiveData change handlers only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates only the
 * views tied to them. The view model's inShelf, bookDesc, showEmpty, bookName, isComplete and
 * adapter-data LiveData are observed in slots 0 to 5, and invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the included empty-state binding. Clicks on five views all go
 * through _internalCallbackOnClick, which uses the proxy's owning activity to add the book to the
 * shelf, open the home tab, open the reader, or scroll to the next recommendation.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.analytics.Analytics;
import app.analytics.TrackerReadBean;
import app.bindingadapter.HideAnimatorListener;
import app.bindingadapter.HideOnScrollListener;
import adapter.BaseRecyclerAdapter;
import bindingadapters.RecyclerViewBindings;
import bindingadapters.RecyclerViewBindings2;
import app.bindingadapter.PositionCallback;
import app.bindingadapter.ShowAnimatorListener;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import command.BindingCommand;
import app.reader.dialog.ReadBottomViewModel;
import app.bindingadapter.SnapPositionScrollListener;
import app.notification.DensityUtil;
import app.notification.JsonUtils;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.DataBindingActivity;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.ui.main.MainActivity;
import com.garrivio.novelenders.ui.reads.ReadEndActivity;
import com.garrivio.novelenders.widget.ShadowContainer;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Concrete binding for the end-of-book layout; it fills the view fields declared by
 * ReadEndLayoutBinding and adds the views that carry expressions only here.
 */
@SuppressWarnings("unchecked")
public class ReadEndBinding extends ReadEndLayoutBinding  implements ClickListener.ClickCallback {

    /**
     * Describes one included layout: view_empty_data sits inside the view at binding index 2 and
     * is stored at index 18 of the 22-slot bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; they are still mapped so the parent
     * constructor can receive them at indices 19 to 21.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 22 must match the count passed to mapBindings and the highest index used in the
        // constructor plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2, 
            new String[] {"view_empty_data"},
            new int[] {18},
            new int[] {R.layout.view_empty_data});
        // These ids map to indices 19, 20 and 21, which the constructor casts to ShadowContainer,
        // TextView and AppCompatImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 19);
        sViewsWithIds.put(R.id.tv1, 20);
        sViewsWithIds.put(R.id.ivBack, 21);
    }
    /**
     * Dirty bits: 0x1 inShelf, 0x2 bookDesc, 0x4 showEmpty, 0x8 bookName, 0x10 isComplete, 0x20
     * adapter data, 0x40 vm, 0x80 proxy, 0x100 snapHelper, 0x200 adapter, 0x400 full refresh. The
     * initial -1 is replaced by 0x400 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView addIcon;
    @NonNull
    public final TextView addText;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Binding for the included empty-state layout; its root visibility is driven from
     * executeBindings.
     */
    @Nullable
    public final PlaceholderBinding emptyDataBinding;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tipText;
    // click listeners
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;

    /**
     * Maps the inflated view tree into the bindings array once and hands it to the private
     * constructor.
     */
    public ReadEndBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ReadEndBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class to reserve six observable slots, matching the six cases
        // handled by onFieldChange.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[14]
            , (NestedScrollView) bindings[1]
            , (AppCompatImageView) bindings[21]
            , (ShadowContainer) bindings[19]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            );
        this.contentLayout = (ConstraintLayout) bindings[2];
        // Clearing each tag removes the marker used to locate the view while mapping, so later
        // code can use the tag freely.
        this.contentLayout.setTag(null);
        this.emptyDataBinding = (PlaceholderBinding) bindings[18];
        // Registering the included binding lets the base class manage it along with this one.
        setContainedBinding(this.emptyDataBinding);
        this.addIcon = (ImageView) bindings[10];
        this.addIcon.setTag(null);
        this.addText = (TextView) bindings[11];
        this.addText.setTag(null);
        this.bottomBar = (LinearLayout) bindings[3];
        this.bottomBar.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.tipText = (TextView) bindings[5];
        this.tipText.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.footerLayout.setTag(null);
        this.priceView.setTag(null);
        this.subtitleView.setTag(null);
        this.tipView.setTag(null);
        this.bottomLayout.setTag(null);
        this.shareView.setTag(null);
        this.moreView.setTag(null);
        // The root tag links the root view back to this binding so it can be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 3);
        // Each listener carries its source id, and the click on a wired view reaches
        // _internalCallbackOnClick with that id; the wiring to views happens in the full-refresh
        // part of executeBindings.
        mCallback1 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 5);
        mCallback4 = new ClickListener(this, 4);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Marks everything for recomputation by setting only the full-refresh bit, which every mask
     * tested in executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        // Assignment rather than OR is enough here because 0x400 alone already selects every
        // update path.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The included binding is invalidated too, so both refresh in the same pass.
        emptyDataBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding has dirty bits or the included empty-state
     * binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores a known variable, sets its dirty bit and schedules a rebind; an unknown id leaves all
     * state untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Replacing the view model sets 0x40, which is in every data mask, so all LiveData slots
        // are re-registered against the new object on the next pass.
        if (BR.vm == variableId) {
            mListener = (ReadBottomViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.proxy == variableId) {
            // The proxy is only read by the click handler, so its bit 0x80 is left out of the
            // value-computation mask in executeBindings.
            mPresenter = (ReadEndActivity.BookShelfClickProxy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else if (BR.snapHelper == variableId) {
            // The snap helper bit 0x100 drives only the snap attachment step in executeBindings.
            mSnapHelper = (SnapHelper) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(43);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            // The adapter bit 0x200 drives only the adapter binding step for the recycler view.
            mChapterHeader = (BaseRecyclerAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing the owner on lets the included binding observe LiveData with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed slot to its handler; the slot numbers are the ones passed
     * to updateLiveDataRegistration in executeBindings, and unknown slots return false so no
     * rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListenerInShelf((SingleLiveEvent) object, fieldId);
            case 1 :
                return onChangeListenerBookDesc((SingleLiveEvent) object, fieldId);
            case 2 :
                return onChangeListenerShowEmpty((SingleLiveEvent) object, fieldId);
            case 3 :
                return onChangeListenerBookName((SingleLiveEvent) object, fieldId);
            case 4 :
                return onChangeListenerIsComplete((SingleLiveEvent) object, fieldId);
            case 5 :
                return onChangeListenerRecommendData((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change reports BR._all, so only that id marks the inShelf bit; returning true
     * tells the base class to schedule a rebind.
     */
    private boolean onChangeListenerInShelf(SingleLiveEvent ListenerInShelf, int fieldId) {
        if (fieldId == com.garrivio.novelenders.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerBookDesc(SingleLiveEvent ListenerBookDesc, int fieldId) {
        if (fieldId == com.garrivio.novelenders.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerShowEmpty(SingleLiveEvent ListenerShowEmpty, int fieldId) {
        if (fieldId == com.garrivio.novelenders.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerBookName(SingleLiveEvent ListenerBookName, int fieldId) {
        if (fieldId == com.garrivio.novelenders.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenerIsComplete(SingleLiveEvent ListenerIsComplete, int fieldId) {
        if (fieldId == com.garrivio.novelenders.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers, for the recommendation list observed in slot 5.
     */
    private boolean onChangeListenerRecommendData(LiveData ListenerRecommendData, int fieldId) {
        if (fieldId == com.garrivio.novelenders.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI pass after a rebind request; it computes values for the dirty parts first,
     * then pushes them into views under the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies keep one consistent set of variables for the whole pass even if setVariable
        // runs meanwhile.
        ReadBottomViewModel listener = mListener;
        SnapHelper snapHelper = mSnapHelper;
        BaseRecyclerAdapter chapterHeader = mChapterHeader;
        int dataEmpty;
        int addShelfColor;
        String titleString;
        int titleViewColor;
        String addTextString;
        String titleViewText;
        AdapterDataEntity recommendValue;
        BindingCommand snapListener;
        BindingCommand itemListener;
        String tipString;
        Drawable addIconDrawable;
        boolean addEnabled;
        String bookDescValue;
        int actionVisibility;
        String bookNameValue;
        // 0x77f covers every bit except 0x80, so a change of the proxy alone skips all value
        // computation.
        if ((0x77fL & dirtyFlags) != 0L) {
            // Both command values are read from the view model only when it, or the adapter or
            // snap helper, or a full refresh, is dirty; otherwise they stay null and the steps
            // that use them are skipped.
            itemListener = (dirtyFlags & 0x640L) != 0L && listener != null ? listener.getObservableState() : null;
            snapListener = (dirtyFlags & 0x540L) != 0L && listener != null ? listener.getObservableIndex() : null;
            // 0x441 means inShelf changed, the view model changed, or a full refresh is due.
            long inShelfFlags = dirtyFlags & 0x441L;
            if (inShelfFlags != 0L) {
                LiveData inShelfData;
                if (listener != null) {
                    inShelfData = listener.inShelf;
                } else {
                    inShelfData = null;
                }
                // Registering in slot 0 makes later inShelf changes arrive as onFieldChange case
                // 0; passing null drops the old observer when there is no view model.
                updateLiveDataRegistration(0, inShelfData);
                // safeUnbox turns a null value into false, so a missing view model or unset value
                // renders as not yet in the shelf.
                boolean inShelfValue = ViewDataBinding.safeUnbox(inShelfData != null ? (Boolean) inShelfData.getValue() : null);
                if (inShelfFlags != 0L) {
                    long flags;
                    long extraFlag;
                    if (inShelfValue) {
                        flags = dirtyFlags | 0x1000L | 0x10000L | 0x400000L | 0x10000000L;
                        extraFlag = 1073741824L;
                    } else {
                        flags = dirtyFlags | 0x800L | 0x8000L | 0x200000L | 0x8000000L;
                        extraFlag = 536870912L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                boolean notInShelf = !inShelfValue;
                // The add icon, its label and the title view text all switch between the added and
                // add variants together, following the same inShelfValue.
                addIconDrawable = AppCompatResources.getDrawable(addIcon.getContext(),
                        inShelfValue ? R.drawable.ic_end_added : R.drawable.ic_end_add);
                if (inShelfValue) {
                    addShelfColor = -1118482;
                } else {
                    addShelfColor = -3622;
                }
                Resources addTextResources = addText.getResources();
                addTextString = inShelfValue ? addTextResources.getString(R.string.read_end_added)
                        : addTextResources.getString(R.string.read_end_add);
                Resources titleViewResources = titleView.getResources();
                if (inShelfValue) {
                    titleViewText = titleViewResources.getString(R.string.read_end_added);
                } else {
                    titleViewText = titleViewResources.getString(R.string.read_end_add);
                }
                if (inShelfValue) {
                    titleViewColor = -4868683;
                } else {
                    titleViewColor = -13421773;
                }
                // Once the book is in the shelf, addEnabled is false, which disables titleView and
                // footerLayout, the two views whose clicks add to the shelf.
                addEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notInShelf));
            } else {
                titleViewText = null;
                titleViewColor = 0;
                addTextString = null;
                addIconDrawable = null;
                addShelfColor = 0;
                addEnabled = false;
            }
            // 0x442 is the bookDesc bit plus the view-model and full-refresh bits; the value lands
            // in priceView further down.
            if ((dirtyFlags & 0x442L) != 0L) {
                LiveData bookDescData;
                if (listener != null) {
                    bookDescData = listener.bookDesc;
                } else {
                    bookDescData = null;
                }
                // Slot 1 ties bookDesc changes to onFieldChange case 1; a null LiveData yields a
                // null text.
                updateLiveDataRegistration(1, bookDescData);
                if (bookDescData != null) {
                    bookDescValue = (String) bookDescData.getValue();
                } else {
                    bookDescValue = null;
                }
            } else {
                bookDescValue = null;
            }
            // bookName uses slot 3 and mask 0x448, and its value feeds both tipView and moreView.
            if ((dirtyFlags & 0x448L) != 0L) {
                LiveData bookNameData;
                if (listener != null) {
                    bookNameData = listener.bookName;
                } else {
                    bookNameData = null;
                }
                updateLiveDataRegistration(3, bookNameData);
                if (bookNameData != null) {
                    bookNameValue = (String) bookNameData.getValue();
                } else {
                    bookNameValue = null;
                }
            } else {
                bookNameValue = null;
            }
            // 0x450 reacts to isComplete, the view model or a full refresh; title and tip strings
            // pick the complete or not-complete wording from the same flag.
            long completeFlags = dirtyFlags & 0x450L;
            if (completeFlags != 0L) {
                LiveData completeData;
                if (listener != null) {
                    completeData = listener.isComplete;
                } else {
                    completeData = null;
                }
                updateLiveDataRegistration(4, completeData);
                // As with inShelf, a null value unboxes to false, which selects the not-complete
                // title and tip.
                boolean completeValue = ViewDataBinding.safeUnbox(completeData != null ? (Boolean) completeData.getValue() : null);
                if (completeFlags != 0L) {
                    long flags;
                    long extraFlag;
                    if (completeValue) {
                        flags = dirtyFlags | 0x4000L;
                        extraFlag = 1048576L;
                    } else {
                        flags = dirtyFlags | 0x2000L;
                        extraFlag = 524288L;
                    }
                    dirtyFlags = flags | extraFlag;
                }
                if (completeValue) {
                    titleString = titleText.getResources().getString(R.string.read_ending_complete_title);
                } else {
                    titleString = titleText.getResources().getString(R.string.read_ending_un_complete_title);
                }
                tipString = tipText.getResources()
                        .getString(completeValue ? R.string.read_ending_complete_tip : R.string.read_ending_un_complete_tip);
            } else {
                titleString = null;
                tipString = null;
            }
            // 0x464 includes the showEmpty bit 0x4 as well as the list bit 0x20, so a showEmpty
            // change also re-reads the list to decide emptiness.
            long recommendFlags = dirtyFlags & 0x464L;
            if (recommendFlags != 0L) {
                LiveData<AdapterDataEntity<DiscoverBean>> recommendData;
                if (listener != null) {
                    recommendData = listener.getAdapterData();
                } else {
                    recommendData = null;
                }
                // recommendData is observed as LiveData in slot 5. Its changes arrive as
                // onFieldChange case 5.
                updateLiveDataRegistration(5, recommendData);
                if (recommendData != null) {
                    recommendValue = recommendData.getValue();
                } else {
                    recommendValue = null;
                }
                List data;
                if (recommendValue != null) {
                    data = recommendValue.data;
                } else {
                    data = null;
                }
                // A null entity, a null list and an empty list all count as empty; for example a
                // list of three items gives dataEmpty 0 and a null list gives 1.
                if ((data != null ? data.size() : 0) <= 0) {
                    dataEmpty = 1;
                } else {
                    dataEmpty = 0;
                }
                // Bit 0x40000 records an empty list so the showEmpty LiveData is read below; a
                // non-empty list leaves it unread.
                if (recommendFlags != 0L) {
                    if (dataEmpty != 0) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x460L) != 0L) {
                    dirtyFlags |= dataEmpty != 0 ? 67108864L : 33554432L;
                }
                // Visibility 4 (INVISIBLE) hides the footer and bottom actions without collapsing
                // their space; when only showEmpty changed the value falls back to 0, but it is
                // then not applied because the apply step uses the same 0x460 mask.
                actionVisibility = (dirtyFlags & 0x460L) != 0L && dataEmpty != 0 ? 4 : 0;
            } else {
                recommendValue = null;
                actionVisibility = 0;
                dataEmpty = 0;
            }
        } else {
            // With no relevant bits set every value takes a neutral default, and the apply steps
            // below are skipped under the same masks.
            recommendValue = null;
            titleString = null;
            titleViewText = null;
            addTextString = null;
            itemListener = null;
            addIconDrawable = null;
            addEnabled = false;
            snapListener = null;
            tipString = null;
            actionVisibility = 0;
            bookDescValue = null;
            dataEmpty = 0;
            bookNameValue = null;
            titleViewColor = 0;
            addShelfColor = 0;
        }
        // The empty-state view is shown only when the recommendation list is empty and showEmpty
        // is true.
        boolean showEmptyValue;
        // showEmpty is observed only after an empty list has been seen; for example an empty list
        // with showEmpty true gives VISIBLE, while a list with items gives GONE whatever showEmpty
        // holds.
        if ((dirtyFlags & 0x40000L) != 0L) {
            LiveData showEmptyData;
            if (listener != null) {
                showEmptyData = listener.showEmpty;
            } else {
                showEmptyData = null;
            }
            // Slot 2 links showEmpty changes to onFieldChange case 2, whose bit 0x4 is part of the
            // 0x464 mask above.
            updateLiveDataRegistration(2, showEmptyData);
            showEmptyValue = ViewDataBinding.safeUnbox(showEmptyData != null ? (Boolean) showEmptyData.getValue() : null);
        } else {
            showEmptyValue = false;
        }
        long emptyFlags = dirtyFlags & 0x464L;
        int emptyVisibility;
        if (emptyFlags != 0L) {
            // A non-empty list forces the empty view off even if showEmpty was read as true.
            if (dataEmpty == 0) {
                showEmptyValue = false;
            }
            if (emptyFlags != 0L) {
                dirtyFlags |= showEmptyValue ? 16777216L : 8388608L;
            }
            // Visibility 8 is GONE, so a hidden empty state takes no space in the layout.
            if (!showEmptyValue) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
        }
        // Setup that depends on no data runs only on a full refresh, which happens at construction
        // and on invalidateAll.
        if ((dirtyFlags & 0x400L) != 0L) {
            ConstraintLayout layout = this.rootLayout;
            Boolean autoWrap = Boolean.TRUE;
            // The same status-bar setup is applied to rootLayout here and to contentLayout below.
            ThemeBindingAdapters.setupStatusBar(layout, autoWrap);
            NestedScrollView nestedScrollView = this.scrollView;
            ConstraintLayout header = this.rootLayout;
            // The hide and show animators share one AtomicBoolean with their listeners and the
            // scroll listener, so the scroll handler can tell which state the header is in before
            // starting either 250 ms slide.
            if (header != null) {
                // slides the header up by 100dp and back while the page scrolls
                AtomicBoolean hidden = new AtomicBoolean(false);
                ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(header, "translationY",
                        new float[]{0.0F, -DensityUtil.dp2px(100.0F)});
                hideAnimator.setInterpolator(new LinearInterpolator());
                hideAnimator.addListener(new HideAnimatorListener(hidden));
                hideAnimator.setDuration(250L);
                ObjectAnimator showAnimator = ObjectAnimator.ofFloat(header, "translationY",
                        new float[]{-DensityUtil.dp2px(100.0F), 0.0F});
                showAnimator.setInterpolator(new LinearInterpolator());
                showAnimator.addListener(new ShowAnimatorListener(hidden));
                showAnimator.setDuration(250L);
                // Scrolling the NestedScrollView drives the header animation; without this
                // listener the header stays fixed.
                nestedScrollView.setOnScrollChangeListener(new HideOnScrollListener(header, hidden, showAnimator, hideAnimator));
            }
            ThemeBindingAdapters.setupStatusBar(this.contentLayout, autoWrap);
            // The bottom bar gets a fixed background; titleView and footerLayout get theirs later
            // from the shelf state.
            ThemeBindingAdapters.setBackgroundStates(this.bottomBar, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
            // Wiring: titleView and footerLayout add to the shelf (ids 5 and 1), subtitleView
            // opens the home tab (3), bottomLayout opens the reader (2) and shareView moves to the
            // next recommendation (4).
            this.titleView.setOnClickListener(mCallback5);
            this.footerLayout.setOnClickListener(mCallback1);
            this.subtitleView.setOnClickListener(mCallback3);
            this.bottomLayout.setOnClickListener(mCallback2);
            ThemeBindingAdapters.setBackgroundStates(this.bottomLayout, -3622, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
            this.shareView.setOnClickListener(mCallback4);
        }
        // Shelf-dependent views are updated only when inShelf, the view model or a full refresh is
        // dirty, so these values come from the same pass that computed them.
        if ((0x441L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.addIcon, addIconDrawable);
            TextViewBindingAdapter.setText(this.addText, addTextString);
            // Disabling both add views stops a second add-to-shelf click once the book is already
            // shelved.
            this.titleView.setEnabled(addEnabled);
            TextViewBindingAdapter.setText(this.titleView, titleViewText);
            ThemeBindingAdapters.setBackgroundStates(this.titleView, titleViewColor, 0, 0, 0, 0, 0, 0, 0.0F, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
            this.footerLayout.setEnabled(addEnabled);
            ThemeBindingAdapters.setBackgroundStates(this.footerLayout, addShelfColor, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
        }
        // Visibility is applied to the included layout's root, so the whole empty-state view shows
        // or hides at once.
        if ((dirtyFlags & 0x464L) != 0L) {
            this.emptyDataBinding.getRoot().setVisibility(emptyVisibility);
        }
        // Title and tip texts are written together because both come from the single isComplete
        // value.
        if ((dirtyFlags & 0x450L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleString);
            TextViewBindingAdapter.setText(this.tipText, tipString);
        }
        // The adapter is bound with the item command from the view model; a new adapter or view
        // model rebinds it.
        if ((dirtyFlags & 0x640L) != 0L) {
            RecyclerViewBindings.bindRecyclerAdapter(this.recyclerView, chapterHeader, 0.0F, itemListener, null, null);
        }
        // 0x540 fires for a new snap helper, a new view model or a full refresh, and ties the
        // snapped position to the view model's index command.
        if ((0x540L & dirtyFlags) != 0L) {
            RecyclerView recommendList = this.recyclerView;
            snapHelper.attachToRecyclerView(recommendList);
            recommendList.addOnScrollListener(new SnapPositionScrollListener(snapHelper, new PositionCallback(snapListener, 1)));
        }
        // New recommendation data is submitted to the list, and the footer and bottom actions take
        // the visibility derived from its emptiness.
        if ((dirtyFlags & 0x460L) != 0L) {
            RecyclerViewBindings2.bindSubmitData(this.recyclerView, recommendValue, null, 0, false, null);
            this.footerLayout.setVisibility(actionVisibility);
            this.bottomLayout.setVisibility(actionVisibility);
        }
        // bookDesc is shown in priceView; a null value clears the text.
        if ((dirtyFlags & 0x442L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, bookDescValue);
        }
        // The same book name is written into tipView and moreView.
        if ((dirtyFlags & 0x448L) != 0L) {
            TextViewBindingAdapter.setText(this.tipView, bookNameValue);
            TextViewBindingAdapter.setText(this.moreView, bookNameValue);
        }
        // Running the included binding last applies its own pending changes in this same pass.
        ViewDataBinding.executeBindingsOn(emptyDataBinding);
    }

    /**
     * Receives every click from the five ClickListeners and picks the action by the source id
     * given at construction.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // This flag is reused as "presenter is not null" in the add-to-shelf and read branches.
        boolean callbackArg_0Nullify = false;
        switch(sourceId) {
            // footerLayout click: needs both the proxy and the view model, then adds the current
            // book to the shelf.
            case 1:
                ReadBottomViewModel listener = mListener;
                ReadEndActivity.BookShelfClickProxy presenter = mPresenter;
                callbackArg_0Nullify = presenter != null;
                boolean listenerNullifyNullify1 = listener != null;
                if ((callbackArg_0Nullify) && (listenerNullifyNullify1)) {
                    presenter.addToShelf(listener.getBookId());
                }
                break;
            // subtitleView click: opens MainActivity on tab 0 and finishes the end screen, so back
            // does not return here.
            case 3:
                ReadEndActivity.BookShelfClickProxy presenter2 = mPresenter;
                if (presenter2 != null) {
                    Intent homeIntent = new Intent(presenter2.getOwner(), MainActivity.class);
                    homeIntent.putExtra("tab_position", 0);
                    startActivitySafely(presenter2.getOwner(), homeIntent);
                    presenter2.getOwner().finish();
                }
                break;
            // titleView click does the same add-to-shelf as case 1, under the same two null
            // checks.
            case 5:
                ReadBottomViewModel listener21 = mListener;
                ReadEndActivity.BookShelfClickProxy presenter1 = mPresenter;
                callbackArg_0Nullify = presenter1 != null;
                boolean listenerNullifyNullify = listener21 != null;
                if ((callbackArg_0Nullify) && (listenerNullifyNullify)) {
                    presenter1.addToShelf(listener21.getBookId());
                }
                break;
            // shareView click: advances to the next recommended book and records an analytics
            // event.
            case 4:
                ReadEndActivity.BookShelfClickProxy presenter3 = mPresenter;
                if (presenter3 != null) {
                    // Any exception here, such as a zero bookCount dividing by zero or a view
                    // model of another type, is caught and skips only the scrolling.
                    try {
                        ReadEndActivity activity = presenter3.getOwner();
                        // currentIndex itself keeps growing and only the result is reduced; with
                        // bookCount 3 and currentIndex 2, it becomes 3 and index is 0.
                        BaseViewModel viewModel = activity.vm;
                        // moves to the next recommended book, wrapping around at the end
                        int index = ++((ReadBottomViewModel) viewModel).currentIndex
                                % ((ReadBottomViewModel) viewModel).bookCount;
                        Log.d("ReadEndActivity", "switch to book " + index);
                        ((ReadEndLayoutBinding) presenter3.getOwner().getBinding()).recyclerView.smoothScrollToPosition(index);
                        ((ReadEndLayoutBinding) presenter3.getOwner().getBinding()).scrollView.smoothScrollTo(0, 0);
                    } catch (Exception e) {}
                    // The event is tracked even when the scroll step above failed, using the view
                    // model's endBookId as the value.
                    Analytics analytics = Analytics.Holder.INSTANCE;
                    DataBindingActivity endActivity = presenter3.getOwner();
                    analytics.trackEvent("readEndRecommendChange",
                            String.valueOf(((ReadBottomViewModel) endActivity.vm).endBookId), "book_id",
                            presenter3.getOwner().getPageTracker());
                }
                break;
            // bottomLayout click: opens the reader through MainActivity for the view model's book
            // and chapter, then records the source.
            case 2:
                ReadBottomViewModel listener2 = mListener;
                ReadEndActivity.BookShelfClickProxy presenter21 = mPresenter;
                callbackArg_0Nullify = presenter21 != null;
                boolean listenerNullifyNullify11 = listener2 != null;
                if ((callbackArg_0Nullify) && (listenerNullifyNullify11)) {
                    // Book and chapter ids are read once so the intent and the analytics event use
                    // the same pair.
                    int bookId = listener2.getBookId();
                    int chapterId = listener2.getChapterId();
                    Intent readIntent = new Intent(presenter21.getOwner(), MainActivity.class);
                    readIntent.putExtra("target", "read");
                    readIntent.putExtra("book_id", bookId);
                    readIntent.putExtra("chapter_id", chapterId);
                    readIntent.putExtra("source_path", "end_recommend");
                    // source_params carries a JSON object with a single bookId entry built from
                    // this map.
                    HashMap map = new HashMap<>();
                    map.put("bookId", bookId);
                    readIntent.putExtra("source_params", JsonUtils.toJson(map));
                    startActivitySafely(presenter21.getOwner(), readIntent);
                    // Tracked after the start call, with only the book and chapter ids filled in
                    // the tracker bean.
                    Analytics.Holder.INSTANCE.trackParams("readEndRecommend",
                            new TrackerReadBean(String.valueOf(bookId), String.valueOf(chapterId), null, null, null,
                            null, null, null), presenter21.getOwner().getPageTracker());
                }
                break;
        }
    }

    // SafeDK wrapper around Activity.startActivity that ignores a null intent
    public static void startActivitySafely(Activity activity, Intent intent) {
        // The log line is written on every call, before the null check.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The activity must not be null, as the call is made on it directly.
        activity.startActivity(intent);
    }

}
