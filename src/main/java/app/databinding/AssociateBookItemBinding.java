/*
 * Binds one AssociateBook row by writing the book's name into nameView and then coloring every
 * case-insensitive match of the search keyword in that name. setVariable stores the keyword or the
 * book, sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and updates the view. Bit 0x1 marks a keyword change, 0x2 a book change and 0x4 a
 * full rebind from invalidateAll, so the name and the highlight can be refreshed separately.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.notification.StringUtils;

import com.garrivio.novelenders.pojo.AssociateBook;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AssociateBookItemBinding extends AssociateBookBinding {

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x4. It is
     * only read or written under the object's lock, because setVariable and executeBindings both
     * touch it.
     */
    public long dirtyFlags = -1;

    public AssociateBookItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings finds two views: the root LinearLayout at index 0 and nameView at index 1,
        // with no included layouts and no extra id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private AssociateBookItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tags the views were found by, so they no longer carry binding markers.
        this.nameView.setTag(null);
        this.setRootTag(root);
        // Forces a first full bind by setting only bit 0x4 and scheduling executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.searchKey == variableId) {
            this.mKeyword = (String) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(40);
            // A setter only marks and schedules the work; no view changes until executeBindings
            // runs.
            super.requestRebind();
        } else if (BR.item == variableId) {
            this.mAssociateBook = (AssociateBook) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        } else {
            // Unknown ids store nothing and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever causes a rebind here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and then cleared under the lock, so a setter called during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String Keyword = this.mKeyword;
        final AssociateBook associateBook = this.mAssociateBook;
        final String associateBookBookName;

        // Mask 0x6 means a book change or a full rebind. A keyword-only change (0x1) leaves the
        // shown name as it is, and a null book gives a null name.
        if ((dirtyFlags & 0x6L) != 0) {
            if (associateBook != null) {
                // read associateBook.bookName
                associateBookBookName = associateBook.getBookName();
            } else {
                associateBookBookName = null;
            }
        } else {
            associateBookBookName = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, associateBookBookName);
        }
        // The mask 0x7 matches a keyword change, a book change or a full rebind. This block must stay after the
        // setText above because it reads the text already in nameView. A keyword-only change
        // therefore highlights the name currently shown.
        if ((dirtyFlags & 0x7L) != 0) {
            // highlight every case-insensitive occurrence of the keyword in the shown text
            final TextView textView = this.nameView;
            if (!StringUtils.isEmpty(Keyword)) {
                final String text = textView.getText().toString();
                if (!StringUtils.isEmpty(text)) {
                    final SpannableString spannable = new SpannableString(text);
                    // Pattern.quote makes the keyword match literally, so regex characters in it
                    // have no special meaning. For example, keyword "dra" in "Dragon Drama" finds
                    // [0,3) and [7,10), and each range gets the fixed color.
                    final Matcher matcher = Pattern.compile(Pattern.quote(Keyword), Pattern.CASE_INSENSITIVE).matcher(text);
                    while (matcher.find()) {
                        System.out.println(String.format("find:%s index:[%s ~ %s]", matcher.group(0).trim(),
                                Integer.valueOf(matcher.start()), Integer.valueOf(matcher.end())));
                        spannable.setSpan(new ForegroundColorSpan(0xFFFA5D3B), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // Replaces the plain text with the spanned copy. On the next keyword-only
                    // pass, getText().toString() drops these spans before the new ones are added.
                    textView.setText(spannable);
                }
            }
        }
    }
}
