/*
 * Binds a book-language list item to a BookLanChangeBean. The public constructor collects the
 * layout's views into an array, and the private one hands them to the parent binding and queues a
 * full rebind. setVariable and setLanguageChange set bit 0 of dirtyFlags and invalidateAll sets
 * bit 1. executeBindings takes and clears those bits under the object's lock, then pushes the
 * bean's book name and cover URL into the views.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.BookLanChangeBean;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

public class BookLanItemBinding extends LanguageItemBinding3  {

    @Nullable
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        // Lets mapBindings put the tvBookDesc view, found by its id, into slot 6 of the bindings
        // array.
        viewIdIndex.put(R.id.tvBookDesc, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BookLanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from root, and the private constructor reads it by
        // fixed index, so the slot numbers in both places must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdIndex));
    }

    private BookLanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        // Clears the tags that mapBindings used to find these views, then tags root with this
        // binding.
        this.flagImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // invalidateAll assigns 0x2 instead of OR-ing it in, so it replaces the all-ones start
        // value of dirtyFlags.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared inside the lock, so a setter running during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String bookLanChangeName = null;
        BookLanChangeBean bookLanChange = this.mLanguageChange;
        java.lang.String bookLanChangeUrl = null;

        // With mask 0x3 the bean is read both after a change and on a full rebind; a null bean
        // leaves the name and URL null, and null is passed on.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bookLanChange != null) {
                    // read bookLanChange.bookName
                    bookLanChangeName = bookLanChange.getBookName();
                    // read bookLanChange.bookUrl
                    bookLanChangeUrl = bookLanChange.getBookUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadCoverImage(this.flagImage, bookLanChangeUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, bookLanChangeName);
        }
        // Backgrounds use no variable, so they are applied only on a full rebind. After
        // setLanguageChange alone the flags are 0x1, 0x1 & 0x2 is 0 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            ThemeBindingAdapters.setBackgroundStates(this.rootLayout, 0xffffffff, 0, 0, 0,
                0, 0, 0, 0f, 0, 8,
                0, 0, 0, 0, 0,
                0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.codeText, 0xffffffff, 0, 0, 0,
                0, 0, 0xff161d2f, 1f, 0, 24,
                0, 0, 0, 0, 0,
                0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.statusText, 0xff151d2f, 0, 0, 0,
                0, 0, 0, 0f, 0, 24,
                0, 0, 0, 0, 0,
                0, 0, 0, null);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.book is accepted and any other id returns false; a value of another type makes
        // the cast throw ClassCastException.
        if (BR.book == variableId) {
            setLanguageChange((BookLanChangeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageChange(@Nullable BookLanChangeBean languageChange) {
        // The bean is stored before bit 0 is set and a rebind is requested, so the next pass reads
        // the new value.
        this.mLanguageChange = languageChange;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0: languageChange changed, bit 1: full rebind pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
