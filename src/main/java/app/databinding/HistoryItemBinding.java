/*
 * Shows a Bookmark in a history row: its content, its chapter name and its creation time formatted
 * as text. setViewModel stores the bean and sets bit 0, and invalidateAll sets bit 1.
 * executeBindings copies and clears the flags, then fills all three text views when either bit is
 * present.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dao.Bookmark;

import java.util.Date;

public class HistoryItemBinding extends BookmarkBinding {
    // bit 0: bean changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public HistoryItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings gathers 4 tagged views: the root at slot 0 and three text views at slots 1
        // to 3, handed to the superclass in that order.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private HistoryItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock; a setViewModel during binding sets bit 0 again and
            // schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Bookmark bean = this.viewModel;
        String content = null;
        long changed = dirtyFlags & 3L;
        String chapterName;
        String createdAt;
        // With no bean, all three texts become null. content already starts null, so the else
        // branch only has to set the other two.
        if(changed != 0L && bean != null) {
            content = bean.content;
            chapterName = bean.chapterName;
            // createdAt is read as epoch milliseconds and formatted with the shared
            // Bookmark.dateFormat.
            createdAt = Bookmark.dateFormat.format(new Date(bean.createdAt));
        }
        else {
            chapterName = null;
            createdAt = null;
        }
        if(changed != 0L) {
            // firstText gets the content, secondText the chapter name and thirdText the formatted
            // time.
            TextViewBindingAdapter.setText(this.firstText, content);
            TextViewBindingAdapter.setText(this.secondText, chapterName);
            TextViewBindingAdapter.setText(this.thirdText, createdAt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces any pending bit 0; mask 3 still makes the next pass rewrite all
            // three texts.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the bean in viewModel, sets bit 0 under the lock, reports id 0x1F, then schedules
     * executeBindings.
     */
    @Override
    public void setViewModel(@Nullable Bookmark bean) {
        this.viewModel = bean;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(0x1F);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 0x1F is accepted, cast to Bookmark; other ids return false.
        if(0x1F == variableId) {
            this.setViewModel(((Bookmark)variable));
            return true;
        }
        return false;
    }
}
