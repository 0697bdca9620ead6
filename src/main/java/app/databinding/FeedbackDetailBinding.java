/*
 * Binds a feedback detail screen from FeedbackViewModel: a feedback entry's content, answer, two
 * time strings and three image URLs are pushed into text and image views, and an included toolbar
 * binding is kept in step. Setting the vm variable marks bit 0x4, a new value in the
 * viewModel.feedback LiveData marks 0x1 through onFieldChange, the toolbar reports through slot 1
 * as 0x2, and invalidateAll marks 0x8. executeBindings takes and clears these bits under the
 * instance lock, re-reads the LiveData value when 0x1, 0x4 or 0x8 is set, paints a fixed
 * background only on 0x8, and on every pass finishes by running the toolbar's own pending
 * bindings. The lifecycle owner is forwarded to the toolbar, so its observation follows the same
 * owner.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import com.garrivio.novelenders.R;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

public class FeedbackDetailBinding extends SigninCenterBinding {

    /**
     * Declares that slot 9 of the 13-entry bindings array is filled by an include_toolbar layout
     * found under the view at index 0; that slot becomes titleBar.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {9},
            new int[] {R.layout.include_toolbar});
        // Views that have ids but no expressions are placed at slots 10 to 12, so the base class
        // still receives them.
        sViewsWithIds.put(R.id.ivCover, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.tvDate2, 12);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FeedbackDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 slots in all: slots 0 to 8 hold the root and the views with expressions, 9 holds the
        // toolbar, and 10 to 12 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FeedbackDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers slot 0 for the feedback LiveData and slot 1 for the toolbar
        // binding; the index in each cast is what ties a view to its position in the layout.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[10]
                , (android.view.View) bindings[11], (ToolbarBinding) bindings[9]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
        );
        this.closeButton.setTag(null);
        this.checkinButton.setTag(null);
        this.rewardIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The inner ConstraintLayout at slot 1 is kept here because this class binds a background
        // to it and the base class constructor does not take it.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers titleBar as a child binding, so its rebind requests are routed to this
        // binding.
        setContainedBinding(this.titleBar);
        this.daysText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rewardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work also counts, since executeBindings runs it at the end.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidates the child as well, so a full rebind also repaints the toolbar.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar's LiveData bindings follow the same lifecycle as this
        // screen.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Slot 0 is the feedback LiveData registered in executeBindings, and slot 1 is the toolbar
        // binding; other slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedback((androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.FeedbackBean>) variable, fieldId);
            case 1 :
                return onChangeTitleBar((ToolbarBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeedback(androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.FeedbackBean> ViewModelFeedback, int fieldId) {
        // Field id 0 is what a LiveData change reports, so each new value marks 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(ToolbarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // A new view model marks 0x4, so the next pass fetches its feedback LiveData and moves the
        // slot 0 registration to it.
        if (BR.vm == variableId) {
            this.viewModel = (feedback.FeedbackViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(52);
            super.requestRebind();
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so bits set during this pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        boolean viewModelFeedbackRewardIsEmptyViewViewGONEViewVISIBLE = false;
        int viewModelFeedbackImgVisibility = 0;
        java.lang.String viewModelFeedbackFeedbackTime = null;
        java.lang.String viewModelFeedbackAnswerTime = null;
        java.lang.String viewModelFeedbackImgUrlInt1 = null;
        java.lang.String viewModelFeedbackContent = null;
        feedback.FeedbackViewModel viewModel = this.viewModel;
        java.lang.String viewModelFeedbackAnswer = null;
        com.garrivio.novelenders.pojo.FeedbackBean viewModelFeedbackValue = null;
        androidx.lifecycle.MutableLiveData<com.garrivio.novelenders.pojo.FeedbackBean> viewModelFeedback = null;
        java.lang.String viewModelFeedbackImgUrlInt0 = null;
        java.util.List<java.lang.String> viewModelFeedbackImg = null;
        java.lang.String viewModelFeedbackImgUrlInt2 = null;

        // Mask 0xd is bits 0x1, 0x4 and 0x8; a change that only touches the toolbar (0x2) skips
        // this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.feedback
                    viewModelFeedback = viewModel.feedback;
                }
            // Passing null when the view model is null drops any observer on the previous
            // LiveData.
            updateLiveDataRegistration(0, viewModelFeedback);

            if (viewModelFeedback != null) {
                // read viewModel.feedback.getValue()
                viewModelFeedbackValue = viewModelFeedback.getValue();
            }

                // When the LiveData holds null, every text stays null and the image list counts as
                // empty, so closeButton is hidden.
                if (viewModelFeedbackValue != null) {
                    // read viewModel.feedback.getValue().getContent()
                    viewModelFeedbackContent = viewModelFeedbackValue.getContent();
                    // read viewModel.feedback.getValue().getAnswer()
                    viewModelFeedbackAnswer = viewModelFeedbackValue.getAnswer();
                    // read viewModel.feedback.getValue().getImgUrl(0)
                    viewModelFeedbackImgUrlInt0 = viewModelFeedbackValue.getImgUrl(0);
                    // read viewModel.feedback.getValue().getAnswerTime()
                    viewModelFeedbackAnswerTime = viewModelFeedbackValue.getAnswerTime();
                    // read viewModel.feedback.getValue().getImgUrl(2)
                    viewModelFeedbackImgUrlInt2 = viewModelFeedbackValue.getImgUrl(2);
                    // read viewModel.feedback.getValue().getFeedbackTime()
                    viewModelFeedbackFeedbackTime = viewModelFeedbackValue.getFeedbackTime();
                    // read viewModel.feedback.getValue().getImg()
                    viewModelFeedbackImg = viewModelFeedbackValue.getImg();
                    // read viewModel.feedback.getValue().getImgUrl(1)
                    viewModelFeedbackImgUrlInt1 = viewModelFeedbackValue.getImgUrl(1);
                }

                // read whether viewModel.feedback.getValue().getImg() has any items
        viewModelFeedbackRewardIsEmptyViewViewGONEViewVISIBLE = ((viewModelFeedbackImg != null) ? (viewModelFeedbackImg.size()) : (0))>0;
        // Bits 0x10 and 0x20 record the empty and non-empty case, in the local copy of the flags
        // only.
        if((dirtyFlags & 0xdL) != 0) {
            if(viewModelFeedbackRewardIsEmptyViewViewGONEViewVISIBLE) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
            // images are shown only when the feedback has any
            viewModelFeedbackImgVisibility = viewModelFeedbackRewardIsEmptyViewViewGONEViewVISIBLE ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only closeButton gets the computed visibility. getImgUrl indices 0, 1 and 2 go to
        // closeButton, checkinButton and rewardIcon in that order, and the last two are loaded on
        // every pass whatever the list size.
        if ((dirtyFlags & 0xdL) != 0) {

            this.closeButton.setVisibility(viewModelFeedbackImgVisibility);
            ImageBindingAdapters.loadImage(this.closeButton, viewModelFeedbackImgUrlInt0, null, null);
            ImageBindingAdapters.loadImage(this.checkinButton, viewModelFeedbackImgUrlInt1, null, null);
            ImageBindingAdapters.loadImage(this.rewardIcon, viewModelFeedbackImgUrlInt2, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysText, viewModelFeedbackContent);
            // feedbackTime is shown in titleText and answerTime in rewardText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelFeedbackFeedbackTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, viewModelFeedbackAnswerTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelFeedbackAnswer);
        }
        // The background is constant, so it is applied only on a full invalidate (0x8) and not on
        // every feedback change.
        if ((dirtyFlags & 0x8L) != 0) {

            ThemeBindingAdapters.setBackgroundStates(this.mboundView1, ((int)0xffffffff), ((int)0), ((int)0), ((int)0), ((int)0), ((int)0), ((int)0), ((float) 0),
                    ((int)0), ((int) 0x8), ((int)0), ((int)0), ((int)0), ((int)0), ((int)0), ((int)0), ((int)0), ((int)0), null);
        }
        // Flushes the toolbar's pending updates together with this screen's on every pass.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.feedback
        flag 1 (0x2L): titleBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.feedback.getValue().getImg() has no items
        flag 5 (0x20L): viewModel.feedback.getValue().getImg() has items
    flag mapping end*/
}
