/*
 * Binds a chapter-list layout to a TopupFansViewModel, an adapter, a GiftListener and a chapter
 * bean. Each setter stores its value, sets a dirty bit and requests a rebind, and LiveData changes
 * set bits through onFieldChange. executeBindings reads the bits once to decide which views to
 * refresh: the view model's giftList feeds the RecyclerView data and its userInfo balance feeds
 * the title text. Clicks on the cover and the description go through two ClickListener callbacks
 * into _internalCallbackOnClick, which calls the listener as it is at click time.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrivio.novelenders.R;

@SuppressWarnings("unchecked")
public class ChapterBuyBinding extends ChapterListBinding implements callback.ClickListener.ClickCallback {

    /**
     * Wraps source id 2 and is attached to tvDesc, so its clicks reach case 2 of
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback44;
    /**
     * Wraps source id 1 and is attached to ivCover, so its clicks reach case 1, which closes
     * through the listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback43;
    @NonNull
    public final android.widget.TextView mboundView1;

    public ChapterBuyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5, all located by binding tags because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private ChapterBuyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: slot 0 for giftList and slot 1 for
        // userInfo, the same numbers onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.ivCover.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rvChapters.setTag(null);
        this.tvTitle.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        // The callbacks are created before invalidateAll so that the first executeBindings can
        // attach them.
        mCallback44 = new callback.ClickListener(this, 2);
        mCallback43 = new callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask in executeBindings includes it, so the
                // first pass sets every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its own setter; an unknown id returns false.
        if (BR.vm == variableId) {
            setViewModel((com.garrivio.novelenders.ui.bookinfo.TopupFansViewModel) variable);
        }
        else if (BR.giftAdapter == variableId) {
            setHeader((adapter.BaseRecyclerAdapter) variable);
        }
        else if (BR.proxy == variableId) {
            setListState((app.reader.dialog.GiftBottomSheet.GiftListener) variable);
        }
        else if (BR.chapter == variableId) {
            setChapter((com.garrivio.novelenders.pojo.ChapterContenBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrivio.novelenders.ui.bookinfo.TopupFansViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setHeader(@Nullable adapter.BaseRecyclerAdapter Header) {
        this.header = Header;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setListState(@Nullable app.reader.dialog.GiftBottomSheet.GiftListener ListState) {
        this.listState = ListState;
        synchronized(this) {
            // The listener bit appears in no mask in executeBindings. The click handler reads
            // this.listState directly, so a new listener takes effect on the next click without a
            // rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setChapter(@Nullable com.garrivio.novelenders.pojo.ChapterContenBean Chapter) {
        this.chapter = Chapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is giftList and 1 is
        // userInfo.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGiftList((androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.AdapterDataEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGiftList(androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.AdapterDataEntity> ViewModelGiftList, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, sets the bit. Returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.User> ViewModelUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views update sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        adapter.BaseRecyclerAdapter header = this.header;
        androidx.lifecycle.LiveData<com.garrivio.novelenders.pojo.User> viewModelUserInfo = null;
        com.garrivio.novelenders.pojo.AdapterDataEntity viewModelGiftListValue = null;
        com.garrivio.novelenders.ui.bookinfo.TopupFansViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<? extends com.garrivio.novelenders.pojo.AdapterDataEntity> viewModelGiftList = null;
        com.garrivio.novelenders.pojo.ChapterContenBean chapter = this.chapter;
        int userInfotvTitleAndroidStringReadPurchaseBalanceStrAndStringValueOf = 0;
        com.garrivio.novelenders.pojo.User viewModelUserInfoValue = null;
        java.lang.String chapterChapteName = null;
        int viewModelUserInfoBalance = 0;
        java.lang.String tvTitleAndroidStringReadPurchaseBalanceStr = null;
        java.lang.String tvTitleAndroidStringReadPurchaseBalanceStrAndStringValueOf = null;

        // 0x47 combines the giftList (0x1), userInfo (0x2), viewModel (0x4) and full-refresh
        // (0x40) bits; it gates the reading of both LiveData values.
        if ((dirtyFlags & 0x47L) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {

                    if (viewModel != null) {
                        viewModelGiftList = viewModel.giftList;
                }
                    // This runs even when the view model is null, so an earlier registration in
                    // slot 0 is replaced and no longer observed.
                    updateLiveDataRegistration(0, viewModelGiftList);


                if (viewModelGiftList != null) {
                    viewModelGiftListValue = viewModelGiftList.getValue();
                }
            }
            if ((dirtyFlags & 0x46L) != 0) {

                    if (viewModel != null) {
                        viewModelUserInfo = viewModel.userInfo;
                }
                    // As with slot 0, a null view model clears the userInfo registration.
                    updateLiveDataRegistration(1, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    viewModelUserInfoValue = viewModelUserInfo.getValue();
                }


                if (viewModelUserInfoValue != null) {
                    viewModelUserInfoBalance = viewModelUserInfoValue.getBalance();
                }


                userInfotvTitleAndroidStringReadPurchaseBalanceStrAndStringValueOf = viewModelUserInfoBalance;
                tvTitleAndroidStringReadPurchaseBalanceStr = tvTitle.getResources().getString(R.string.read_purchase_balance_str);
                // Example: a balance of 120 gives the resource string followed by " 120". With no
                // user the balance stays 0, which gives a trailing " 0".
                tvTitleAndroidStringReadPurchaseBalanceStrAndStringValueOf = tvTitleAndroidStringReadPurchaseBalanceStr + " " + userInfotvTitleAndroidStringReadPurchaseBalanceStrAndStringValueOf;
            }
        }
        // 0x60 is the chapter bit (0x20) or the full-refresh bit.
        if ((dirtyFlags & 0x60L) != 0) {


                if (chapter != null) {
                    chapterChapteName = chapter.getChapteName();
            }
        }
        // The listeners and the fixed background on tvDesc depend on no variable, so they are set
        // only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivCover.setOnClickListener(mCallback43);
            app.notification.ListenerBindingAdapter.setOnClick(this.tvDesc, mCallback44);
            bindingadapters.ThemeBindingAdapters.setBackgroundStates(this.tvDesc, -15393489, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, chapterChapteName);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Runs when header (0x8) changes or on a full refresh. The adapter is attached
            // separately from the data submitted below.
            bindingadapters.RecyclerViewBindings2.bindAdapter(this.rvChapters, header, null, 10, true, null);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // With a null view model or an empty LiveData the value is null, and null is what gets
            // submitted.
            bindingadapters.RecyclerViewBindings2.bindSubmitData(this.rvChapters, viewModelGiftListValue, null, 0, true, null);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleAndroidStringReadPurchaseBalanceStrAndStringValueOf);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once per click, so the call uses whatever listener is current.
        app.reader.dialog.GiftBottomSheet.GiftListener listState = this.listState;
        boolean listStateJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                com.garrivio.novelenders.pojo.ChapterContenBean chapter = this.chapter;



                // A null listener makes the click do nothing.
                listStateJavaLangObjectNull = (listState) != (null);
                if (listStateJavaLangObjectNull) {




                    // The chapter is also read at click time and may be null.
                    listState.onGiftSelected(chapter);
                }
                break;
            }
            case 1: {

                listStateJavaLangObjectNull = (listState) != (null);
                if (listStateJavaLangObjectNull) {




                    listState.close();
                }
                break;
            }
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x40.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
