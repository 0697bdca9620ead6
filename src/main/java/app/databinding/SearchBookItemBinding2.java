/*
 * Binds one search-result row from a SearchBookBean: a title, an "ID:" label, a description, a
 * completion-status text, a cover image, and a badge whose visibility follows the bean's isErotica
 * value. The bean is set through setVariable with BR.item and stored in mSearchBook (bit 0x1), and
 * invalidateAll marks 0x2. No observable fields are registered, so onFieldChange always returns
 * false and a rebind happens only after a new bean or a full invalidate. executeBindings clears
 * the bits under the lock and updates all six views whenever either bit is set.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import com.garrivio.novelenders.R;

import bindingadapters.ImageBindingAdapters;

public class SearchBookItemBinding2 extends SearchBookItemBinding {

    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 and 8 hold views that have ids but no expressions, so they can still be handed
        // to the base class.
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.iv2, 8);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView mboundView4;

    public SearchBookItemBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 slots: the root at 0, the views with expressions at 1 to 6, and the id-only views at 7
        // and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private SearchBookItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing in this binding is observed.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.authorText.setTag(null);
        this.badgeImage.setTag(null);
        this.coverImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The description view at slot 4 is kept here because the base class constructor does not
        // take it.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.summaryText.setTag(null);
        this.titleText.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone reaches the single update group, because its mask 0x3 includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is handled; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            this.mSearchBook = (com.garrivio.novelenders.pojo.SearchBookBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so every field change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a bean set during this pass triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelFeedback = false;
        boolean viewModelBookStatusComplete = false;
        int viewModelBookStatusBookCompleteViewModelBookUnComplete = 0;
        // The prefix is joined with the int id; a null bean leaves the id at 0, which gives
        // "ID:0".
        java.lang.String viewModelIdJavaLangString = "ID:";
        java.lang.String viewModelIdJavaLangStringViewModelId = null;
        java.lang.String viewModelIdJavaLangStringViewModelBookName = null;
        java.lang.String viewModelIdJavaLangStringViewModelBookNameViewModelBookStatusBookCompleteViewModelBookUnComplete = null;
        java.lang.String viewModelBookUrl = null;
        int viewModelIsEroticaBadgeImageViewGONEViewVISIBLE = 0;
        int viewModelFeedbackViewGONEViewVISIBLE = 0;
        int viewModelIdInt0 = 0;
        java.lang.String viewModelDescription = null;
        com.garrivio.novelenders.pojo.SearchBookBean viewModel = mSearchBook;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every int stays 0 and every string null, so the badge is hidden
                // and the status shows the not-complete string.
                if (viewModel != null) {
                    // read viewModel.isErotica
                    viewModelIsEroticaBadgeImageViewGONEViewVISIBLE = viewModel.getIsErotica();
                    // read viewModel.bookStatus
                    viewModelBookStatusBookCompleteViewModelBookUnComplete = viewModel.getBookStatus();
                    // read viewModel.bookName
                    viewModelIdJavaLangStringViewModelBookName = viewModel.getBookName();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.bookUrl
                    viewModelBookUrl = viewModel.getBookUrl();
                    // read viewModel.id
                    viewModelIdInt0 = viewModel.getId();
                }

                // read viewModel.isErotica==1
                viewModelFeedback = (viewModelIsEroticaBadgeImageViewGONEViewVISIBLE==1);
                // read viewModel.bookStatus==1
                viewModelBookStatusComplete = (viewModelBookStatusBookCompleteViewModelBookUnComplete==1);
                // read "ID:" + viewModel.id
                viewModelIdJavaLangStringViewModelId = (viewModelIdJavaLangString) + (viewModelIdInt0);
            // Bits 0x4/0x8 and 0x10/0x20 record each branch taken, in the local copy of the flags
            // only.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelFeedback) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelBookStatusComplete) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // the badge is visible only for erotica books
            viewModelFeedbackViewGONEViewVISIBLE = viewModelFeedback ? android.view.View.VISIBLE : android.view.View.GONE;
            // Only bookStatus == 1 picks R.string.book_complete; any other value, for example 2,
            // picks R.string.book_un_complete.
            viewModelIdJavaLangStringViewModelBookNameViewModelBookStatusBookCompleteViewModelBookUnComplete = summaryText.getResources().getString(viewModelBookStatusComplete ? R.string.book_complete : R.string.book_un_complete);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // authorText shows the "ID:" label and summaryText shows the status string, while the
            // book name goes to titleText and the description to the view at slot 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, viewModelIdJavaLangStringViewModelId);
            this.badgeImage.setVisibility(viewModelFeedbackViewGONEViewVISIBLE);
            ImageBindingAdapters.loadCoverImage(this.coverImage, viewModelBookUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelIdJavaLangStringViewModelBookNameViewModelBookStatusBookCompleteViewModelBookUnComplete);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelIdJavaLangStringViewModelBookName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBook
        flag 1 (0x2L): null
        flag 2 (0x4L): searchBook.isErotica!=1
        flag 3 (0x8L): searchBook.isErotica==1
        flag 4 (0x10L): searchBook.bookStatus!=1
        flag 5 (0x20L): searchBook.bookStatus==1
    flag mapping end*/
}
