/*
 * Binds a voucher screen: an included toolbar, a tab indicator, a voucher list, a count text and a
 * purchase button. A VoucherViewModel arrives through setVariable, and its five LiveData fields
 * are observed in slots 1 to 5, while the included toolbar uses slot 0. Any change sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock,
 * re-reads only the LiveData whose bits are set, updates the matching views, and finally runs the
 * toolbar's own pending bindings. The purchase click comes back through _internalCallbackOnClick
 * and navigates through the proxy's fragment.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.ui.voucher.VoucherFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import bindingadapters.RecyclerViewBindings2;
import bindingadapters.PageTabAdapter;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import adapter.BaseRecyclerAdapter;
import databinding.FragmentVoucherBinding;
import command.BindingCommand;
import state.LoadState;
import app.indicator.IndicatorHelper;
import viewmodel.VoucherViewModel;

public class VoucherBinding2 extends FragmentVoucherBinding implements ClickListener.ClickCallback {
    
    /**
     * Seven binding slots; slot 0, the root, includes the include_toolbar layout, whose binding is
     * placed in slot 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{5}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // tv1 has no binding expression and is found by id into slot 6.
        sViewsWithIds.put(R.id.tv1, 6);
    }
    /**
     * Created with source id 1, which is the only listener that reaches _internalCallbackOnClick
     * here.
     */
    @Nullable
    public final View.OnClickListener purchaseClickListener;

    /**
     * mapBindings fills a 7-slot array and creates the included toolbar's binding in slot 5.
     */
    public VoucherBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VoucherBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: the toolbar binding in slot 0 and five LiveData in slots 1 to 5,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (MagicIndicator) bindings[3], (RecyclerView) bindings[4], (ToolbarBinding) bindings[5], (TextView) bindings[6]
            , (TextView) bindings[2], (TextView) bindings[1]
            );
        this.magicIndicator.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.voucherList.setTag(null);
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.toolbarBinding);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        purchaseClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x200 alone is in every mask executeBindings checks (0x27e, 0x266, 0x250, 0x248, 0x300
     * and 0x200), so all blocks run. The toolbar is invalidated as well because it binds on its
     * own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own flags first and then the toolbar's, so a pending change in either one counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * vm sets bit 0x40, proxy sets 0x80 and adapter sets 0x100, and any other id returns false.
     * Bit 0x80 is in no executeBindings mask; the proxy is read only when the button is clicked.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.indicatorState = (VoucherViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.proxy == variableId) {
            this.voucherState = (VoucherFragment.VoucherClickProxy) variable;
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.chapterHeader = (BaseRecyclerAdapter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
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
     * Forwarded so the toolbar's LiveData expressions are observed with the same owner, since
     * without an owner LiveData bindings are not observed.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the toolbar and slots 1 to 5 are the LiveData registered in executeBindings. Each
     * handler marks its bit only for fieldId 0, the whole value, and returns true so that a rebind
     * is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTb((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIndicatorMFragmentSelect((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeIndicatorMFragmentLoading((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeIndicatorMFragmentSelectIndex((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeIndicatorMFragmentTitles((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeIndicatorMFragmentVoucherStatus((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTb(ToolbarBinding Tb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndicatorMFragmentSelect(MutableLiveData MFragmentSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndicatorMFragmentLoading(MutableLiveData MFragmentLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndicatorMFragmentSelectIndex(MutableLiveData MFragmentSelectIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndicatorMFragmentTitles(MutableLiveData MFragmentTitles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndicatorMFragmentVoucherStatus(MutableLiveData MFragmentVoucherStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block is guarded by a mask of dirty bits, so only the views whose inputs changed are
     * rebound.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so changes made during this pass queue
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoucherViewModel indicator = this.indicatorState;
        BaseRecyclerAdapter chapterHeader = this.chapterHeader;
        String indicatorMFragmentSelectIndexGetValue = null;
        BindingCommand<Integer> indicatorMSelectedIndex = null;
        List indicatorMFragmentTitlesGetValue = null;
        AdapterDataEntity indicatorMFragmentSelectGetValue = null;
        Boolean indicatorMFragmentLoadingGetValue = null;
        boolean indicatorMFragmentLoadingSafeUnbox = false;
        LoadState indicatorMFragmentVoucherStatusGetValue = null;
        LiveData indicatorMFragmentSelect = null;
        LiveData indicatorMFragmentLoading = null;
        LiveData indicatorMFragmentVoucherStatus = null;
        LiveData indicatorMFragmentTitles = null;
        LiveData indicatorMFragmentSelectIndex = null;

        // Mask 0x27e covers every LiveData bit except the toolbar's, plus the vm and
        // full-invalidate bits. With flags 0x1 alone (a toolbar change), every block is skipped
        // and only the toolbar binds at the end.
        if ((dirtyFlags & 0x27eL) != 0) {


            // Mask 0x266 covers the list, loading and status LiveData, vm and invalidate. The
            // values come from the view model's voucherList, loaded and voucherStatus fields. With
            // no view model, all three stay null, and registering null drops any earlier observer.
            if ((dirtyFlags & 0x266L) != 0) {

                    if (indicator != null) {
                        // read indicator.mFragmentSelect
                        indicatorMFragmentSelect = indicator.voucherList;
                        // read indicator.mFragmentLoading
                        indicatorMFragmentLoading = indicator.loaded;
                        // read indicator.mFragmentVoucherStatus
                        indicatorMFragmentVoucherStatus = indicator.voucherStatus;
                    }
                    updateLiveDataRegistration(1, indicatorMFragmentSelect);
                    updateLiveDataRegistration(2, indicatorMFragmentLoading);
                    updateLiveDataRegistration(5, indicatorMFragmentVoucherStatus);


                    if (indicatorMFragmentSelect != null) {
                        // read indicator.mFragmentSelect.value
                        indicatorMFragmentSelectGetValue = (AdapterDataEntity) indicatorMFragmentSelect.getValue();
                    }
                    if (indicatorMFragmentLoading != null) {
                        // read indicator.mFragmentLoading.value
                        indicatorMFragmentLoadingGetValue = (Boolean) indicatorMFragmentLoading.getValue();
                    }
                    if (indicatorMFragmentVoucherStatus != null) {
                        // read indicator.mFragmentVoucherStatus.value
                        indicatorMFragmentVoucherStatusGetValue = (LoadState) indicatorMFragmentVoucherStatus.getValue();
                    }
                    // safeUnbox turns a missing loading value into false.
                    indicatorMFragmentLoadingSafeUnbox = ViewDataBinding.safeUnbox(indicatorMFragmentLoadingGetValue);
            }
            // Mask 0x250 covers the titles, vm and invalidate. selectedIndex is a command, not
            // LiveData, so it is read but never registered, and changing it alone triggers
            // nothing.
            if ((dirtyFlags & 0x250L) != 0) {

                    if (indicator != null) {
                        // read indicator.mSelectedIndex
                        indicatorMSelectedIndex = indicator.selectedIndex;
                        // read indicator.mFragmentTitles
                        indicatorMFragmentTitles = indicator.tabTitles;
                    }
                    updateLiveDataRegistration(4, indicatorMFragmentTitles);


                    if (indicatorMFragmentTitles != null) {
                        // read indicator.mFragmentTitles.value
                        indicatorMFragmentTitlesGetValue = (List) indicatorMFragmentTitles.getValue();
                    }
            }
            // Mask 0x248 covers the voucherCount LiveData, vm and invalidate; its String value
            // feeds secondaryText.
            if ((dirtyFlags & 0x248L) != 0) {

                    if (indicator != null) {
                        // read indicator.mFragmentSelectIndex
                        indicatorMFragmentSelectIndex = indicator.voucherCount;
                    }
                    updateLiveDataRegistration(3, indicatorMFragmentSelectIndex);


                    if (indicatorMFragmentSelectIndex != null) {
                        // read indicator.mFragmentSelectIndex.value
                        indicatorMFragmentSelectIndexGetValue = (String) indicatorMFragmentSelectIndex.getValue();
                    }
            }
        }
        // Each time the titles change, a new navigator and IndicatorHelper replace the previous
        // ones. A null titles list is passed to PageTabAdapter as it is.
        if ((dirtyFlags & 0x250L) != 0) {
            MagicIndicator magicIndicatorVar = this.magicIndicator;
            IndicatorHelper indicatorHelper = new IndicatorHelper();
            CommonNavigator navigator = new CommonNavigator(magicIndicatorVar.getContext());
            navigator.setAdjustMode(true);
            navigator.setIndicatorOnTop(true);
            navigator.setAdapter(new PageTabAdapter(indicatorMFragmentTitlesGetValue, indicatorHelper, indicatorMSelectedIndex));
            magicIndicatorVar.setNavigator(navigator);
            indicatorHelper.indicators.add(magicIndicatorVar);
        }
        // Example: a loading change sets 0x4, and 0x4 & 0x266 != 0, so the list receives the
        // current data, status and loading flag together, because all three were re-read above.
        if ((dirtyFlags & 0x266L) != 0) {
            RecyclerViewBindings2.bindSubmitData(this.voucherList, indicatorMFragmentSelectGetValue, indicatorMFragmentVoucherStatusGetValue, 0, indicatorMFragmentLoadingSafeUnbox, null);
        }
        // Mask 0x300 means the adapter was set or a full invalidate happened; setting only the
        // view model leaves the adapter binding untouched.
        if ((dirtyFlags & 0x300L) != 0) {
            RecyclerViewBindings2.bindAdapter(this.voucherList, chapterHeader, null, 0, true, null);
        }
        // Constant bindings, applied after each full invalidate: the toolbar subtitle from
        // resources, the purchase click listener and the button background.
        if ((dirtyFlags & 0x200L) != 0) {
            this.toolbarBinding.setSubtitleText(getRoot().getResources().getString(R.string.voucher_title));
            this.primaryText.setOnClickListener(purchaseClickListener);
            ThemeBindingAdapters.setBackgroundStates(this.primaryText, 0, 0, 0, 0, 0, 0, -6842473, 0.0F, 0, 22, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, indicatorMFragmentSelectIndexGetValue);
        }
        // Runs last so the toolbar applies the subtitle set on it earlier in this same pass.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * sourceId is not checked, and with no proxy set the click does nothing. The fragment is read
     * at click time and is used directly, so getFragment must return non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        VoucherFragment.VoucherClickProxy voucherState = this.voucherState;
        boolean voucherStateJavaLangObjectNull = (voucherState) != (null);
        if (voucherStateJavaLangObjectNull) {
            BaseFragment voucherStateFragment = voucherState.getFragment();
            voucherStateFragment.navigateSafely(R.id.fragment_purchase);
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x200.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tb
        flag 1 (0x2L): indicator.mFragmentSelect
        flag 2 (0x4L): indicator.mFragmentLoading
        flag 3 (0x8L): indicator.mFragmentSelectIndex
        flag 4 (0x10L): indicator.mFragmentTitles
        flag 5 (0x20L): indicator.mFragmentVoucherStatus
        flag 6 (0x40L): indicator
        flag 7 (0x80L): voucherState
        flag 8 (0x100L): chapterHeader
        flag 9 (0x200L): null
    flag mapping end*/
}
