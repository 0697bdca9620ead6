/*
 * Binds a layout with a gallery-style banner of DiscoverBean pages, a close icon, book name,
 * author and description texts, and a confirm button. Setters and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose mask matches. The banner adapter and its
 * listeners are attached a single time, once an adapter and a non-empty list are both present.
 * Clicks come back through _internalCallbackOnClick, which forwards them to the listener held in
 * tabInfo.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.widget.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

import bindingadapters.BannerClickListener;
import bindingadapters.BannerPageListener;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import command.BannerClickEvent;
import command.BindingCommand;
import app.reader.dialog.RecommendBannerAdapter;
import app.reader.dialog.RecommendBottomSheet;
import app.notification.DensityUtil;
import app.notification.ScreenUtil;

public class DiscoverBannerBinding extends HomeBinding implements ClickListener.ClickCallback {
    
    /**
     * Views with no binding expression are located by id; the values 7 to 10 are their slots in
     * the array that mapBindings fills, after slots 0 to 6 used by the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 7);
        sViewsWithIds.put(R.id.tvTop1, 8);
        sViewsWithIds.put(R.id.tvTop2, 9);
        sViewsWithIds.put(R.id.viewBottom, 10);
    }
    /**
     * Close icon taken from slot 1; its clicks go through closeClickListener with source id 1.
     */
    @NonNull
    public final ImageView closeView;
    /**
     * Both listeners call back into _internalCallbackOnClick with the source id passed here: 2 for
     * confirm and 1 for close.
     */
    @Nullable
    public final View.OnClickListener confirmClickListener;
    @Nullable
    public final View.OnClickListener closeClickListener;

    /**
     * mapBindings walks the inflated view tree and returns an 11-slot array, which the private
     * constructor casts into the typed view fields.
     */
    public DiscoverBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private DiscoverBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, used by beanLiveData as id 0.
        super(bindingComponent, root, 1
            , (Banner) bindings[2], (TextView) bindings[3], (TextView) bindings[4]
            , (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8]
            , (TextView) bindings[9], (View) bindings[10], (View) bindings[7]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are
        // captured.
        this.banner.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.closeView = (ImageView) bindings[1];
        this.closeView.setTag(null);
        this.tvBookName.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvDescription.setTag(null);
        this.tvConfirm.setTag(null);
        // Marks the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        confirmClickListener = new ClickListener(this, 2);
        closeClickListener = new ClickListener(this, 1);
        // Schedules the first full bind; the field initializer's all-ones flags are replaced here
        // by 0x40.
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 0x40 alone. That bit is part of every mask executeBindings
     * tests (0x41, 0x7c and 0x40), so the next pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Returns true from a change until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter and returns false for ids this layout
     * does not use. A value of the wrong class makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.proxy == variableId) {
            setTabInfo((RecommendBottomSheet.RecommendListener) variable);
        }
        else if (BR.books == variableId) {
            setDiscoverList((List<DiscoverBean>) variable);
        }
        else if (BR.bannerChangeListener == variableId) {
            setPageIndex((BindingCommand<Integer>) variable);
        }
        else if (BR.current == variableId) {
            setBeanLiveData((MutableLiveData<DiscoverBean>) variable);
        }
        else if (BR.clickCommand == variableId) {
            setPageData((BindingCommand<BannerClickEvent>) variable);
        }
        else if (BR.adapter == variableId) {
            setHeaderInfo((RecommendBannerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in none of the masks executeBindings checks, so this rebind changes no view; the
     * click handler reads tabInfo at click time instead.
     */
    @Override
    public void setTabInfo(@Nullable RecommendBottomSheet.RecommendListener TabInfo) {
        this.tabInfo = TabInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls in mask 0x7c. Once the banner has an adapter, a later list no longer reaches
     * it through this binding.
     */
    @Override
    public void setDiscoverList(@Nullable List<DiscoverBean> DiscoverList) {
        this.discoverList = DiscoverList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(@Nullable BindingCommand<Integer> PageIndex) {
        this.pageIndex = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * updateLiveDataRegistration runs first so that slot 0 stops observing the previous LiveData
     * and observes the new one, whose changes then arrive in onFieldChange. A null argument only
     * drops the old observer.
     */
    @Override
    public void setBeanLiveData(@Nullable MutableLiveData<DiscoverBean> BeanLiveData) {
        updateLiveDataRegistration(0, BeanLiveData);
        this.beanLiveData = BeanLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setPageData(@Nullable BindingCommand<BannerClickEvent> PageData) {
        this.pageData = PageData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setHeaderInfo(@Nullable RecommendBannerAdapter headerInfo) {
        this.headerInfo = headerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an observed object changes. Only slot 0 (beanLiveData) exists here, and
     * returning true tells the base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBeanLiveData((MutableLiveData<DiscoverBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanLiveData(MutableLiveData<DiscoverBean> LiveData, int fieldId) {
        // fieldId 0 is the LiveData value itself; marking 0x1 makes the next pass re-read the
        // three texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the rebind scheduled by the setters. Each block is guarded by a mask of dirty bits,
     * so only the views tied to changed inputs are touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A change that arrives during this pass
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanLiveDataBookName = null;
        String beanLiveDataAuthor = null;
        String beanLiveDataDescription = null;
        // Fields are read into locals once so every block in this pass sees the same values.
        List<DiscoverBean> discoverList = this.discoverList;
        BindingCommand<Integer> pageIndex = this.pageIndex;
        LiveData<DiscoverBean> beanLiveData = this.beanLiveData;
        BindingCommand<BannerClickEvent> pageData = this.pageData;
        BannerAdapter headerInfo = this.headerInfo;
        DiscoverBean beanLiveDataValue = null;

        // Mask 0x41 means a LiveData change (0x1) or a full invalidate (0x40). With no LiveData or
        // a null value, the three strings stay null and the text views below are set to null.
        if ((dirtyFlags & 0x41L) != 0) {
                if (beanLiveData != null) {
                    // read beanLiveData.value
                    beanLiveDataValue = beanLiveData.getValue();
                }


                if (beanLiveDataValue != null) {
                    // read beanLiveData.value.author
                    beanLiveDataAuthor = beanLiveDataValue.getAuthor();
                    // read beanLiveData.value.description
                    beanLiveDataDescription = beanLiveDataValue.getDescription();
                    // read beanLiveData.value.bookName
                    beanLiveDataBookName = beanLiveDataValue.getBookName();
                }
        }
        // Mask 0x7c is 0x4 | 0x8 | 0x10 | 0x20 | 0x40: the list, the page command, the click
        // command, the adapter or a full invalidate. For example, after setHeaderInfo alone the
        // flags are 0x20, and 0x20 & 0x7c != 0, so this block runs. Setup still happens only if a
        // non-empty list was already given.
        if ((dirtyFlags & 0x7cL) != 0) {
            com.youth.banner.Banner bannerVar = this.banner;
            // The banner is set up only once, while it has no adapter yet
            if (headerInfo != null && discoverList != null && bannerVar.getAdapter() == null && !discoverList.isEmpty()) {
                headerInfo.setDatas(discoverList);
                // The adapter receives its data before it is attached. In the gallery call below,
                // the margin is converted from pixels back to dp and rounded by adding 0.5F.
                // Example: with a 1080 px screen, 128 and 254 px for the dp values and density 2,
                // (1080 − 256 − 254) / 2 = 285 px, and 285 / 2 + 0.5 = 143 dp.
                bannerVar.setAdapter(headerInfo);
                // Page margin in dp: half of the width left beside the 64dp side items and the 127dp page
                bannerVar.setBannerGalleryEffect(64,
                        (int) ((ScreenUtil.getScreenWidth()
                        - DensityUtil.dp2px(64.0F) * 2
                        - DensityUtil.dp2px(127.0F)) / 2
                        / Resources.getSystem().getDisplayMetrics().density + 0.5F));
                // The transformer and page listener are added rather than replaced, so running
                // this block only while the banner has no adapter keeps them from stacking. Page
                // indexes are reported through pageIndex and clicks through pageData.
                bannerVar.addPageTransformer(new AlphaPageTransformer());
                bannerVar.addOnPageChangeListener(new BannerPageListener(pageIndex));
                headerInfo.setOnBannerListener(new BannerClickListener(pageData, 0));
            }
        }
        // Bit 0x40 is set only by invalidateAll. The listeners and the confirm button background
        // are therefore applied on the first pass and after each full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {
            this.closeView.setOnClickListener(closeClickListener);
            this.tvConfirm.setOnClickListener(confirmClickListener);
            ThemeBindingAdapters.setBackgroundStates(this.tvConfirm, -15393489, -1441456849, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        // This uses the same mask as the read block above, so these are the strings just read in
        // this pass.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.tvBookName, beanLiveDataBookName);
            TextViewBindingAdapter.setText(this.tvAuthor, beanLiveDataAuthor);
            TextViewBindingAdapter.setText(this.tvDescription, beanLiveDataDescription);
        }
    }

    /**
     * tabInfo and beanLiveData are read at click time, so whatever is set at that moment is used,
     * not what was bound earlier.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        LiveData<DiscoverBean> beanLiveData = this.beanLiveData;
        RecommendBottomSheet.RecommendListener tabInfo = this.tabInfo;
        boolean tabInfoJavaLangObjectNull = false;
        boolean beanLiveDataJavaLangObjectNull = false;
        RecommendBottomSheet.RecommendListener tabInfo1 = this.tabInfo;
        DiscoverBean beanLiveDataGetValue = null;



        switch(sourceId) {
            // Close: nothing happens when no listener has been set.
            case 1: {
                // tabInfo != null
                tabInfoJavaLangObjectNull = (tabInfo) != (null);
                if (tabInfoJavaLangObjectNull) {
                    tabInfo.close();
                }
                break;
            }
            // Confirm needs both the LiveData and the listener. The LiveData's current value may
            // still be null and is passed on as it is.
            case 2: {
                // beanLiveData != null
                beanLiveDataJavaLangObjectNull = (beanLiveData) != (null);
                if (beanLiveDataJavaLangObjectNull) {
                    if((tabInfo1)!=null) {
                        beanLiveDataGetValue = beanLiveData.getValue();
                        tabInfo1.onBookSelected(beanLiveDataGetValue);
                    }
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x40. Bit
     * 0x40 covers bindings that depend on no variable, such as the click listeners.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): beanLiveData
        flag 1 (0x2L): tabInfo
        flag 2 (0x4L): discoverList
        flag 3 (0x8L): pageIndex
        flag 4 (0x10L): pageData
        flag 5 (0x20L): headerInfo
        flag 6 (0x40L): null
    flag mapping end*/
}
