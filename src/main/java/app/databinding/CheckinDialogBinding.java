/*
 * Binds a check-in dialog layout to a CheckInViewModel, a BaseRecyclerAdapter and a
 * CheckInDialog.ClickHandler. The view model's checkedIn and checkinItems LiveData are registered
 * as local fields 0 and 1. Their changes arrive through onFieldChange and set dirty bits, as the
 * setters do. executeBindings turns those bits into view updates: the check-in row's enabled state
 * and colour follow checkedIn, and the adapter and submitted item list go to the RecyclerView.
 * Fixed listeners and backgrounds are set only on the initial bind. Clicks on the three listeners
 * reach _internalCallbackOnClick, which acts through the handler's dialog.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.CheckinItemBean;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.safedk.android.utils.Logger;

import adapter.BaseRecyclerAdapter;
import app.analytics.Analytics;
import app.base.BaseDialogFragment;
import bindingadapters.RecyclerViewBindings2;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import app.checkin.CheckInDialog;
import app.checkin.CheckinSignObserver;
import app.checkin.CheckInViewModel;
import app.notification.ListenerBindingAdapter;
import kotlinx.coroutines.flow.MutableStateFlow;

@SuppressWarnings("unchecked")
public class CheckinDialogBinding
    extends ListFragmentBinding
    implements ClickListener.ClickCallback {
    /**
     * Maps the layout ids of views that carry no binding expression to slots 6 to 10, so
     * mapBindings can still place them in the bindings array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.llCheckin, 6);
        sViewsWithIds.put(R.id.guidelineTop, 7);
        sViewsWithIds.put(R.id.guideline1, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
        sViewsWithIds.put(R.id.segment, 10);
    }

    // 0x1 checkedIn, 0x2 checkinItems, 0x4 pageViewModel, 0x8 listItem, 0x10 viewModel, 0x20 initial bind
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout llCheckin;
    
    @Nullable
    public final View.OnClickListener checkinClickListener;
    
    @Nullable
    public final View.OnClickListener welfareClickListener;
    
    @Nullable
    public final View.OnClickListener closeClickListener;

    
    public CheckinDialogBinding(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Eleven slots: 0 is the root, 1 to 5 hold views found by tag, and 6 to 10 are found
        // through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    
    private CheckinDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields, used by the two LiveData registrations in
        // executeBindings. The casts pick views by slot index, so their order must match the
        // superclass constructor's parameters.
        super(bindingComponent, root, 2, (Guideline) bindings[8], (Guideline) bindings[9], (Guideline) bindings[7], (ImageView) bindings[5], (ConstraintLayout) bindings[6], (TextView) bindings[2], (RecyclerView) bindings[1], (View) bindings[10], (TextView) bindings[4], (TextView) bindings[3]);
        
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.llCheckin = (ConstraintLayout) bindings[6];
        this.llCheckin.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners, keyed by the source id handled in handleClick
        welfareClickListener = new ClickListener(this, 2);
        closeClickListener = new ClickListener(this, 3);
        checkinClickListener = new ClickListener(this, 1);
        // The first pass therefore starts with only the initial-bind bit 0x20 set, and every block
        // in executeBindings tests that bit.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm, BR.proxy and BR.adapter go to the three setters. Any other id returns false, so
        // the caller knows the value was not taken.
        if (BR.vm == variableId) {
            setPageViewModel((CheckInViewModel) variable);
        } else if (BR.proxy == variableId) {
            setListItem((CheckInDialog.ClickHandler) variable);
        } else if (BR.adapter == variableId) {
            setViewModel((BaseRecyclerAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setPageViewModel(@Nullable CheckInViewModel pageViewModel) {
        this.pageViewModel = pageViewModel;
        synchronized (this) {
            // Bit 0x4 is inside the 0x25 and 0x26 masks, so a new view model makes the next pass
            // re-read and re-register both LiveData fields.
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    
    @Override
    public void setListItem(@Nullable CheckInDialog.ClickHandler listItem) {
        this.listItem = listItem;
        synchronized (this) {
            // No mask in executeBindings includes 0x8, because the handler is only read when a
            // click arrives.
            dirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(@Nullable BaseRecyclerAdapter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 falls in the 0x30 mask, which rebinds the adapter to the RecyclerView.
            dirtyFlags |= 0x10l;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20, which every mask in executeBindings includes, so the
            // next pass refreshes everything.
            dirtyFlags = 0x20l;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for checkedIn and 1 for
        // checkinItems. Other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePageViewModelCheckedIn((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangePageViewModelCheckinItems((MutableLiveData<AdapterDataEntity<CheckinItemBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageViewModelCheckedIn(MutableLiveData<Boolean> PageViewModelCheckedIn, int fieldId) {
        // fieldId 0 marks a new LiveData value. Returning true makes the base class schedule a
        // rebind, while other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageViewModelCheckinItems(MutableLiveData<AdapterDataEntity<CheckinItemBean>> PageViewModelCheckinItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change during this pass sets a fresh
        // bit and queues another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelCheckedInColor = 0;
        Boolean pageViewModelCheckedIn = null;
        boolean viewModelGetIsUnchecked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPageViewModelCheckedInAsBoolean = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsUnchecked = false;
        CheckInViewModel pageViewModel = this.pageViewModel;
        LiveData<Boolean> pageViewModelCheckedIn1 = null;
        MutableLiveData<AdapterDataEntity<CheckinItemBean>> pageViewModelCheckinItems = null;
        BaseRecyclerAdapter viewModel = this.viewModel;
        AdapterDataEntity<CheckinItemBean> pageViewModelCheckinItemsValue = null;
    
        // 0x27 covers the initial bind, a new view model and either LiveData change. Outside it,
        // neither LiveData is read and both locals keep their defaults.
        if ((dirtyFlags & 0x27l) != 0) {
    
    
            if ((dirtyFlags & 0x25l) != 0) {
                    if (pageViewModel != null) {
                        // read pageViewModel.checkedIn
                        pageViewModelCheckedIn1 = pageViewModel.getCheckedIn();
                    }
                // Called even when no view model is set, so slot 0 always follows the current view
                // model's LiveData, or nothing.
                updateLiveDataRegistration(0, pageViewModelCheckedIn1);
    
    
                if (pageViewModelCheckedIn1 != null) {
                    // read pageViewModel.checkedIn.getValue()
                    pageViewModelCheckedIn = pageViewModelCheckedIn1.getValue();
                }
    
                // safeUnbox turns a null value into false, so an unset or absent checkedIn counts
                // as not checked in.
                androidxDatabindingViewDataBindingSafeUnboxPageViewModelCheckedInAsBoolean = ViewDataBinding.safeUnbox(pageViewModelCheckedIn);
                if((dirtyFlags & 0x25l) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPageViewModelCheckedInAsBoolean) {
                            dirtyFlags |= 0x80l;
                    }
                    else {
                            dirtyFlags |= 0x40l;
                    }
                }
                // Example: checkedIn true gives colour 0xffcccccc and a disabled row. False or
                // null gives 0xfffeab5d and an enabled row.
                viewModelCheckedInColor = androidxDatabindingViewDataBindingSafeUnboxPageViewModelCheckedInAsBoolean ? 0xffcccccc : 0xfffeab5d;
                // read !pageViewModel.checkedIn.getValue()
                viewModelGetIsUnchecked = !androidxDatabindingViewDataBindingSafeUnboxPageViewModelCheckedInAsBoolean;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!pageViewModel.checkedIn.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsUnchecked = ViewDataBinding.safeUnbox(viewModelGetIsUnchecked);
            }
            if ((dirtyFlags & 0x26l) != 0) {
    
                    if (pageViewModel != null) {
                        // read pageViewModel.checkinItems
                        pageViewModelCheckinItems = pageViewModel.getCheckinItems();
                    }
                // Slot 1 tracks checkinItems. With no view model it is registered as null, and the
                // list value stays null.
                updateLiveDataRegistration(1, pageViewModelCheckinItems);
    
    
                if (pageViewModelCheckinItems != null) {
                    // read pageViewModel.checkinItems.getValue()
                    pageViewModelCheckinItemsValue = pageViewModelCheckinItems.getValue();
                }
            }
        }
    
        // Runs only on the initial bind, because a LiveData change alone sets 0x1 or 0x2, which
        // leaves 0x20 clear.
        if ((dirtyFlags & 0x20l) != 0) {
    
            this.imageView.setOnClickListener(closeClickListener);
            this.llCheckin.setOnClickListener(checkinClickListener);
            ListenerBindingAdapter.setOnClick(subtitleView, welfareClickListener);
            ThemeBindingAdapters.setBackgroundStates(subtitleView, 0xffffffff, 0, 0, 0, 0, 0, 0, 0.0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(footerView, 0xffffffff, 0, 0, 0, 0, 0, 0, 0.0f, 0, 16, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x25l) != 0) {
    
            // The row is enabled only while the user is not checked in. A disabled view delivers
            // no click to checkinClickListener, so no second check-in request is sent from it.
            this.llCheckin.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelGetIsUnchecked);
            ThemeBindingAdapters.setBackgroundStates(llCheckin, viewModelCheckedInColor, 0, 0, 0, 0, 0, 0, 0.0f, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x30l) != 0) {
    
            // Runs when the adapter changes (0x10) or on the initial bind.
            RecyclerViewBindings2.bindAdapter(recyclerView, viewModel, null, 6, false, null);
        }
        if ((dirtyFlags & 0x26l) != 0) {
    
            // Submits the current items when checkinItems changes, when a new view model is set,
            // or on the initial bind. A null value is passed on as is.
            RecyclerViewBindings2.bindSubmitData(recyclerView, pageViewModelCheckinItemsValue, null, 0, false, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // listItem
        CheckInDialog.ClickHandler listItem = this.listItem;
        boolean listItemJavaLangObjectNull = false;
        // listItem != null
        listItemJavaLangObjectNull = (listItem) != (null);
    
        switch(sourceId) {
            case 1: {
    
                // Each case does nothing when no handler is set.
                if (listItemJavaLangObjectNull) {
                    // check in and report the current number of days
                    CheckInViewModel checkinViewModel = listItem.getDialog().getVm();
                    // The request result goes to a CheckinSignObserver that holds the dialog's
                    // view model. The days value logged next is read while the click is handled,
                    // not taken from that result.
                    ApiServices.getInstance().checkin().subscribe(new CheckinSignObserver(checkinViewModel));
                    Analytics.Holder.INSTANCE.logEventValue("signinClick",
                            String.valueOf(listItem.getDialog().getVm().getContinuityDays()), "days", null);
                }
                break;
            }
            case 2: {
    
                if (listItemJavaLangObjectNull) {
                    // open the welfare center and close the dialog
                    BaseDialogFragment dialog = listItem.getDialog();
                    // The dialog's mActivity field serves as the intent's context.
                    Activity activity = dialog.mActivity;
                    Intent intent = new Intent(activity, WelfareCenterActivity.class);
                    DialogFragment fragment = listItem.getDialog();
                    // The activity is started before the dialog is dismissed.
                    // dismissAllowingStateLoss does not fail when the fragment state is already
                    // saved.
                    fragmentStartActivity(fragment, intent);
                    fragment.dismissAllowingStateLoss();
                    Analytics.Holder.INSTANCE.logEvent("signinWelfareCenter", null);
                }
                break;
            }
            case 3: {
    
                if (listItemJavaLangObjectNull) {
                    listItem.getDialog().dismissAllowingStateLoss();
                }
                break;
            }
        }
    }

    /**
     * Logs a fixed debug line, then starts the activity from the fragment. A null intent is
     * skipped after the log.
     */
    public static void fragmentStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
