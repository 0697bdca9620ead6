/*
 * Binds a feedback screen to a FeedbackImageViewModel (set through BR.vm) and a
 * FeedbackFragmentHandler (set through BR.proxy), plus an included toolbar binding. Setting a
 * variable, or a change in one of five observed LiveData, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits, re-reads only the affected LiveData
 * and pushes their values into images, visibilities and text. Seven ClickListener objects carry
 * ids 1 to 7 back to _internalCallbackOnClick, which picks images, clears them or submits the
 * form. The listeners must exist before invalidateAll, because the first full rebind attaches
 * them.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.Analytics;
import bindingadapters.TextViewBindings;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.base.DataBindingFragment;
import com.garrivio.novelenders.pojo.FeedbackImageBean;
import com.garrivio.novelenders.ui.feedback.DismissDialogAction;
import com.garrivio.novelenders.ui.feedback.FeedbackFragment;
import com.garrivio.novelenders.utils.ToastUtils;

import feedback.FeedbackImageViewModel;
import feedback.ImageUploadObserver;

import command.BindingCommand;

import app.notification.StringUtils;

import java.util.ArrayList;

/**
 * Implements ClickCallback so that each ClickListener created in the constructor reports its own
 * id back to _internalCallbackOnClick.
 */
public class FragmentFeedbackBindingImpl extends BaseChargeBinding implements ClickListener.ClickCallback {

    /**
     * Sixteen binding slots. The root at slot 0 includes the include_toolbar layout, whose binding
     * lands in slot 13.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {13},
            new int[] {com.garrivio.novelenders.R.layout.include_toolbar});
        // Views located by id rather than by binding tag, placed in slots 14 and 15 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrivio.novelenders.R.id.tvIssueSummary, 14);
        sViewsWithIds.put(com.garrivio.novelenders.R.id.tvEmailAddress, 15);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivPhoto1;
    /**
     * The three photo views come from slots 7, 8 and 9. Their visibility follows uploadResult,
     * selectedImage and imageStatus respectively.
     */
    @NonNull
    public final android.widget.ImageView ivPhoto2;
    @NonNull
    public final android.widget.ImageView ivPhoto3;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view and fills a 16-element array indexed by the slot numbers
     * from sIncludes and sViewsWithIds. The private constructor then casts the entries into
     * fields.
     */
    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, ids 0 to 5 in onFieldChange. The casts
        // must follow the parameter order of the superclass constructor; a wrong slot index fails
        // with ClassCastException when the binding is created.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (ToolbarBinding) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to find these views, so they no longer carry
        // binding markers.
        this.layoutContent.setTag(null);
        this.etInput.setTag(null);
        this.etContact.setTag(null);
        this.ivIconLeft.setTag(null);
        this.ivIconRight.setTag(null);
        this.ivAction.setTag(null);
        this.layoutVouchers.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.ivPhoto1 = (android.widget.ImageView) bindings[7];
        this.ivPhoto1.setTag(null);
        this.ivPhoto2 = (android.widget.ImageView) bindings[8];
        this.ivPhoto2.setTag(null);
        this.ivPhoto3 = (android.widget.ImageView) bindings[9];
        this.ivPhoto3.setTag(null);
        // Registers the toolbar as a child binding, so its changes reach onFieldChange as local
        // field 5.
        setContainedBinding(this.toolbarBinding);
        this.tvLabel.setTag(null);
        this.tvValue.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback7 = new ClickListener(this, 7);
        mCallback6 = new ClickListener(this, 6);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        // The field initializer sets every bit of mDirtyFlags; invalidateAll then overwrites them
        // with just the full-rebind bit 0x100, so the first pass binds everything once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x100 rather than ORing it in. Every mask tested in executeBindings
                // contains 0x100, so a full rebind runs every branch and the earlier bits add
                // nothing.
                mDirtyFlags = 0x100L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately to rebuild with
        // the parent.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are non-zero or if the included toolbar still
     * has unapplied changes.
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
     * Passes the lifecycle owner on to the toolbar, so its LiveData observation follows the same
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only the BR.vm and BR.proxy ids and returns false for any other id, so a caller can
     * tell that the variable belongs elsewhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 52: viewModel, 35: imagePicker
        if (BR.vm == variableId) {
            this.mViewModel = (FeedbackImageViewModel) variable;
            synchronized(this) {
                // Bit 0x40 is part of every LiveData mask in executeBindings. A new view model
                // therefore re-reads all five LiveData and moves each observer registration to the
                // new instances.
                mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else if (BR.proxy == variableId) {
            this.mPresenter = (FeedbackFragment.FeedbackFragmentHandler) variable;
            synchronized(this) {
                // No mask in executeBindings tests 0x80. The handler is read only when a click
                // arrives, so this assignment affects later clicks and the rebind finds nothing
                // else to change.
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(35);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration, with 5 for the
        // toolbarBinding. Returning true schedules a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                // Ids 0 to 4 match the indices passed to updateLiveDataRegistration in
                // executeBindings; a mismatch would set the wrong dirty bit.
                return onChangeViewModelUploadResultLive((androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.FeedbackImageBean>) object, fieldId);
            case 1 :
                return onChangeViewModelImageStatus((androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.FeedbackImageBean>) object, fieldId);
            case 2 :
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedImage((androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.FeedbackImageBean>) object, fieldId);
            case 4 :
                return onChangeViewModelImagePath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, which is the LiveData's own value change.
     * It sets that field's single dirty bit, 0x1 to 0x20, and returns true to request a rebind.
     * Any other fieldId is ignored.
     */
    private boolean onChangeViewModelUploadResultLive(androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.FeedbackImageBean> ViewModelUploadResultLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageStatus(androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.FeedbackImageBean> ViewModelImageStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedImage(androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.FeedbackImageBean> ViewModelSelectedImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImagePath(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelImagePath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 appears in no mask in executeBindings. The toolbar's changes are applied by the
     * executeBindingsOn call that ends every pass.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock and then works on the local copy. A change that
     * arrives during the pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackImageBean viewModelUploadResultLiveGetValue = null;
        feedback.FeedbackImageViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrlGetValueJavaLangStringLength = null;
        FeedbackImageBean viewModelImageStatusGetValue = null;
        int viewModelUploadResultLiveGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewModelSelectedImageGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int viewModelImageStatusGetValueJavaLangObjectNullViewVISIBLEViewGONE = 0;
        FeedbackImageBean viewModelSelectedImageGetValue = null;
        java.lang.String viewModelImageUrlGetValue = null;
        java.lang.String viewModelImagePathGetValue = null;
        MutableLiveData<String> viewModelImageUrl = null;
        MutableLiveData<String> viewModelImagePath = null;
        BindingCommand viewModelUploadTrigger = null;

        // 0x15f combines bits 0 to 4 (the five LiveData), bit 6 (the view model) and bit 8 (full
        // rebind). When none of them is set, nothing needs to be read.
        if ((dirtyFlags & 0x15fL) != 0) {


            // 0x141 means uploadResult, the view model or a full rebind. Example: uploadResult
            // posts a value, onFieldChange sets 0x1, and 0x1 & 0x141 is non-zero, so only this
            // read and the ivIconLeft and ivPhoto1 updates run.
            if ((dirtyFlags & 0x141L) != 0) {
                    // read viewModel.uploadResult
                    LiveData<FeedbackImageBean> viewModelUploadResult = (viewModel != null) ? viewModel.uploadResult : null;
                    // Registers the LiveData under local field 0 so its later changes come back
                    // through onFieldChange case 0. This runs on each read so that a replaced view
                    // model's LiveData is the one observed.
                    updateLiveDataRegistration(0, viewModelUploadResult);
                    // read viewModel.uploadResult.getValue()
                    viewModelUploadResultLiveGetValue = (viewModelUploadResult != null) ? viewModelUploadResult.getValue() : null;
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelUploadResultLiveGetValue != null) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                    // read (viewModel.uploadResult.getValue()) != (null)
                    viewModelUploadResultLiveGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelUploadResultLiveGetValue) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x142 covers imageStatus (0x2) plus view model and full rebind. The read and
            // visibility mirror the uploadResult block, using local field 1.
            if ((dirtyFlags & 0x142L) != 0) {
                    // read viewModel.imageStatus
                    LiveData<FeedbackImageBean> viewModelImageStatus = (viewModel != null) ? viewModel.imageStatus : null;
                    updateLiveDataRegistration(1, viewModelImageStatus);
                    // read viewModel.imageStatus.getValue()
                    viewModelImageStatusGetValue = (viewModelImageStatus != null) ? viewModelImageStatus.getValue() : null;
                if((dirtyFlags & 0x142L) != 0) {
                    if(viewModelImageStatusGetValue != null) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                    // read (viewModel.imageStatus.getValue()) != (null)
                    viewModelImageStatusGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelImageStatusGetValue) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Builds the counter text by adding an int to "/" and then to 500. Example: a value of
            // "hello" gives 5 + "/" = "5/", then "5/500". A null value or view model gives
            // "0/500".
            if ((dirtyFlags & 0x144L) != 0) {

                    // read viewModel.imageUrl
                    viewModelImageUrl = (viewModel != null) ? viewModel.imageUrl : null;
                    // etInput receives this same LiveData at 469, so the counter above is
                    // recomputed whenever a change posts to imageUrl.
                    updateLiveDataRegistration(2, viewModelImageUrl);


                    // read viewModel.imageUrl.getValue()
                    viewModelImageUrlGetValue = (viewModelImageUrl != null) ? viewModelImageUrl.getValue() : null;


                    // read (viewModel.imageUrl.getValue().length()) + ("/")
                    viewModelImageUrlGetValueJavaLangStringLength = ((viewModelImageUrlGetValue != null) ? viewModelImageUrlGetValue.length() : 0) + "/";


                    // read ((viewModel.imageUrl.getValue().length()) + ("/")) + (500)
                    viewModelImageUrlGetValueJavaLangStringLength = (viewModelImageUrlGetValueJavaLangStringLength) + 500;
            }
            // Same pattern for selectedImage under local field 3. Its value drives ivIconRight and
            // ivPhoto2.
            if ((dirtyFlags & 0x148L) != 0) {
                    // read viewModel.selectedImage
                    LiveData<FeedbackImageBean> viewModelSelectedImage = (viewModel != null) ? viewModel.selectedImage : null;
                    updateLiveDataRegistration(3, viewModelSelectedImage);
                    // read viewModel.selectedImage.getValue()
                    viewModelSelectedImageGetValue = (viewModelSelectedImage != null) ? viewModelSelectedImage.getValue() : null;
                if((dirtyFlags & 0x148L) != 0) {
                    if(viewModelSelectedImageGetValue != null) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                    // read (viewModel.selectedImage.getValue()) != (null)
                    viewModelSelectedImageGetValueJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelSelectedImageGetValue) != (null)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // imagePath is read only to hand its LiveData to etContact at 474; no visibility
            // depends on it.
            if ((dirtyFlags & 0x150L) != 0) {
                    // read viewModel.imagePath
                    viewModelImagePath = (viewModel != null) ? viewModel.imagePath : null;
                    updateLiveDataRegistration(4, viewModelImagePath);
                    // read viewModel.imagePath.getValue()
                    if (viewModelImagePath != null) {
                        viewModelImagePathGetValue = viewModelImagePath.getValue();
                    }
            }
            // uploadTrigger is a plain field, not LiveData, so it is refreshed only when the view
            // model changes or on a full rebind.
            if ((dirtyFlags & 0x140L) != 0) {
                    // read viewModel.uploadTrigger
                    viewModelUploadTrigger = (viewModel != null) ? viewModel.uploadTrigger : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x141L) != 0) {

            ThemeBindingAdapters.setUploadImage(this.ivIconLeft, viewModelUploadResultLiveGetValue);
            // GONE when the value is null, so ivPhoto1, whose click clears uploadResult, shows
            // only while an image is held.
            this.ivPhoto1.setVisibility(viewModelUploadResultLiveGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            ThemeBindingAdapters.setUploadImage(this.ivIconRight, viewModelSelectedImageGetValue);
            this.ivPhoto2.setVisibility(viewModelSelectedImageGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            ThemeBindingAdapters.setUploadImage(this.ivAction, viewModelImageStatusGetValue);
            this.ivPhoto3.setVisibility(viewModelImageStatusGetValueJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // The view model's uploadTrigger command goes to the toolbar binding as its toolbar
            // style.
            this.toolbarBinding.setToolbarStyle(viewModelUploadTrigger);
        }
        // Only on a full rebind: static backgrounds, the input hint and the toolbar texts from
        // resources, and the click listeners. These do not depend on any LiveData.
        if ((dirtyFlags & 0x100L) != 0) {

            ThemeBindingAdapters.setBackgroundStates(this.layoutContent, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            this.etInput.setHint(this.etInput.getResources().getString(com.garrivio.novelenders.R.string.feedback_content_holder));
            this.ivIconLeft.setOnClickListener(mCallback1);
            this.ivIconRight.setOnClickListener(mCallback2);
            this.ivAction.setOnClickListener(mCallback3);
            ThemeBindingAdapters.setBackgroundStates(this.layoutVouchers, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            this.ivPhoto1.setOnClickListener(mCallback4);
            this.ivPhoto2.setOnClickListener(mCallback5);
            this.ivPhoto3.setOnClickListener(mCallback6);
            this.toolbarBinding.setSubtitleText(getRoot().getResources().getString(com.garrivio.novelenders.R.string.feedback_title));
            this.toolbarBinding.setTitleText(getRoot().getResources().getString(com.garrivio.novelenders.R.string.feedback_my_feedback));
            this.tvValue.setOnClickListener(mCallback7);
            ThemeBindingAdapters.setBackgroundStates(this.tvValue, -15393489, 0, 0, 0, 0, 0, 0, 0.0F, 0, 22, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            TextViewBindings.bindTextChanges(this.etInput, viewModelImageUrl);
            // tvLabel shows the counter string computed at 381.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelImageUrlGetValueJavaLangStringLength);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            TextViewBindings.bindTextChanges(this.etContact, viewModelImagePath);
        }
        // Runs on every pass, whatever the flags, so the toolbar's own pending changes are applied
        // with the parent's.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the ClickListener. Each case reads mPresenter and mViewModel
        // at click time and does nothing when a value it needs is null.
        switch(sourceId) {
            case 2: {
                // viewModel
                feedback.FeedbackImageViewModel viewModel = mViewModel;
                // imagePicker != null
                boolean imagePickerJavaLangObjectNull = false;
                // imagePicker
                com.garrivio.novelenders.ui.feedback.FeedbackFragment.FeedbackFragmentHandler imagePicker = mPresenter;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                imagePickerJavaLangObjectNull = (imagePicker) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (imagePickerJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {


                        // The handler receives the LiveData itself and is expected to fill it. Its
                        // later value makes ivIconRight and ivPhoto2 update.
                        imagePicker.pickImage(viewModel.selectedImage);
                    }
                }
                break;
            }
            case 5: {
                // viewModel
                feedback.FeedbackImageViewModel viewModel = mViewModel;
                // imagePicker != null
                boolean imagePickerJavaLangObjectNull = false;
                // imagePicker
                com.garrivio.novelenders.ui.feedback.FeedbackFragment.FeedbackFragmentHandler imagePicker = mPresenter;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                imagePickerJavaLangObjectNull = (imagePicker) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (imagePickerJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {


                        // postValue delivers null asynchronously on the main thread. The observer
                        // then marks selectedImage dirty, and the next pass hides ivPhoto2 and
                        // passes null to setUploadImage for ivIconRight.
                        viewModel.selectedImage.postValue(null);
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                feedback.FeedbackImageViewModel viewModel = mViewModel;
                // imagePicker != null
                boolean imagePickerJavaLangObjectNull = false;
                // imagePicker
                com.garrivio.novelenders.ui.feedback.FeedbackFragment.FeedbackFragmentHandler imagePicker = mPresenter;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                imagePickerJavaLangObjectNull = (imagePicker) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (imagePickerJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {


                        // Picks into imageStatus, which feeds ivAction and ivPhoto3.
                        imagePicker.pickImage(viewModel.imageStatus);
                    }
                }
                break;
            }
            // Submit. It needs only the handler, and it takes the view model from the fragment's
            // vm field rather than mViewModel.
            case 7: {
                // imagePicker != null
                boolean imagePickerJavaLangObjectNull = false;
                // imagePicker
                com.garrivio.novelenders.ui.feedback.FeedbackFragment.FeedbackFragmentHandler imagePicker = mPresenter;



                imagePickerJavaLangObjectNull = (imagePicker) != (null);
                if (imagePickerJavaLangObjectNull) {
                    DataBindingFragment fragment = imagePicker.getFragment();
                    FeedbackImageViewModel vm = (FeedbackImageViewModel) fragment.vm;
                    // message shown when the input is rejected
                    Integer errorMessage = null;
                    String content = vm.imageUrl.getValue();
                    // Content is checked before contact, so only the first missing field is
                    // reported. Example: content "abc" with empty contact shows
                    // feedback_submit_contact_empty, and no request is sent.
                    if (StringUtils.isEmpty(content)) {
                        errorMessage = R.string.feedback_submit_content_empty;
                    } else {
                        String contact = vm.imagePath.getValue();
                        if (StringUtils.isEmpty(contact)) {
                            errorMessage = R.string.feedback_submit_contact_empty;
                        } else {
                            // Collects up to three bitmaps in slot order (uploadResult,
                            // selectedImage, imageStatus), skipping empty slots. With only the
                            // third image set, the list holds one bitmap.
                            ArrayList<Bitmap> images = new ArrayList<>();
                            if (vm.uploadResult.getValue() != null) {
                                images.add(vm.uploadResult.getValue().getBitmap());
                            }
                            if (vm.selectedImage.getValue() != null) {
                                images.add(vm.selectedImage.getValue().getBitmap());
                            }
                            if (vm.imageStatus.getValue() != null) {
                                images.add(vm.imageStatus.getValue().getBitmap());
                            }
                            // The dialog event fires before the request. doAfterTerminate runs
                            // DismissDialogAction after either completion or error, so the dialog
                            // closes in both cases.
                            vm.getUC().getShowDialogEvent().call();
                            ApiServices.getInstance().feedBack(content, contact, "feedback", images)
                                    .doAfterTerminate(new DismissDialogAction(vm))
                                    .subscribe(new ImageUploadObserver(vm));
                        }
                    }
                    // Non-null only when validation failed. A successful submit shows no toast
                    // here.
                    if (errorMessage != null) {
                        ToastUtils.show(imagePicker.getFragment().getString(errorMessage.intValue()));
                    }
                    // Tracked on every submit click that reaches this branch, whether validation
                    // passed or not.
                    Analytics.Holder.INSTANCE.trackEvent("feedbackSubmit", imagePicker.getFragment().getPageTracker());
                }
                break;
            }
            case 6: {
                // viewModel
                feedback.FeedbackImageViewModel viewModel = mViewModel;
                // imagePicker != null
                boolean imagePickerJavaLangObjectNull = false;
                // imagePicker
                com.garrivio.novelenders.ui.feedback.FeedbackFragment.FeedbackFragmentHandler imagePicker = mPresenter;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                imagePickerJavaLangObjectNull = (imagePicker) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (imagePickerJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {


                        // Clears imageStatus, which hides ivPhoto3 on the next pass.
                        viewModel.imageStatus.postValue(null);
                    }
                }
                break;
            }
            case 4: {
                // viewModel
                feedback.FeedbackImageViewModel viewModel = mViewModel;
                // imagePicker != null
                boolean imagePickerJavaLangObjectNull = false;
                // imagePicker
                com.garrivio.novelenders.ui.feedback.FeedbackFragment.FeedbackFragmentHandler imagePicker = mPresenter;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                imagePickerJavaLangObjectNull = (imagePicker) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (imagePickerJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {


                        // Clears uploadResult, which hides ivPhoto1 on the next pass.
                        viewModel.uploadResult.postValue(null);
                    }
                }
                break;
            }
            case 1: {
                // viewModel
                feedback.FeedbackImageViewModel viewModel = mViewModel;
                // imagePicker != null
                boolean imagePickerJavaLangObjectNull = false;
                // imagePicker
                com.garrivio.novelenders.ui.feedback.FeedbackFragment.FeedbackFragmentHandler imagePicker = mPresenter;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                imagePickerJavaLangObjectNull = (imagePicker) != (null);
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (imagePickerJavaLangObjectNull) {
                    if (viewModelJavaLangObjectNull) {


                        // Picks into uploadResult, which feeds ivIconLeft and ivPhoto1.
                        imagePicker.pickImage(viewModel.uploadResult);
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uploadResult
        flag 1 (0x2L): viewModel.imageStatus
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): viewModel.selectedImage
        flag 4 (0x10L): viewModel.imagePath
        flag 5 (0x20L): toolbar
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): imagePicker
        flag 8 (0x100L): full rebind
        flag 9 (0x200L): viewModel.selectedImage.getValue()
        flag 10 (0x400L): viewModel.selectedImage.getValue()
        flag 11 (0x800L): viewModel.imageStatus.getValue()
        flag 12 (0x1000L): viewModel.imageStatus.getValue()
        flag 13 (0x2000L): viewModel.uploadResult.getValue()
        flag 14 (0x4000L): viewModel.uploadResult.getValue()
    flag mapping end*/
}
