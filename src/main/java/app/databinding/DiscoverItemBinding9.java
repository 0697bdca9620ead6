/*
 * Binds one DiscoverBean to a book row. setBean stores the bean and marks bit 0x1, and
 * invalidateAll sets 0x2; both request a rebind. executeBindings later takes and clears
 * mDirtyFlags under the instance lock, then writes the bean's fields to the three text views and
 * sets the AI label's visibility. mDirtyFlags is the only state that the setters share with the
 * binding pass.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.pojo.DiscoverBean;

/**
 * Binding of item_discover_item, one book row of a list: its name, description, category and the
 * AI label when the book is AI-written. Dirty bits: 0x1 bean, 0x2 full rebind.
 */
public class DiscoverItemBinding9 extends DiscoverBinding {
    /**
     * Starts at -1 so that every bit is set before anything runs. The constructor then replaces it
     * with 0x2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    private final TextView aiLabelView;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView typeView;

    /**
     * mapBindings collects 8 views with no include table and no id map, so every slot comes from
     * the layout's binding tags.
     */
    public DiscoverItemBinding9(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private DiscoverItemBinding9(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is passed to the base constructor and is also kept here as the AI label, so the
        // same view is reachable under both names.
        this.aiLabelView = (TextView) bindings[1];
        this.aiLabelView.setTag(null);
        ((ImageView) bindings[2]).setTag(null);
        this.coverImage.setTag(null);
        this.badgeImage.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        this.descriptionView = (TextView) bindings[6];
        this.descriptionView.setTag(null);
        this.typeView = (TextView) bindings[7];
        this.typeView.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the row shows the current bean, or blank views when none
        // is set.
        invalidateAll();
    }

    @Override
    public void setBean(@Nullable DiscoverBean bean) {
        this.mBean = bean;
        // The lock makes this flag update atomic against the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in. A pending 0x1 is lost, but executeBindings
            // tests the 0x3 mask, so the bean is still written.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.item is accepted. Any other id returns false without touching the binding, and a
        // non-DiscoverBean value fails at the cast.
        if (BR.item == variableId) {
            setBean((DiscoverBean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 local fields, so nothing is observed and no change can
        // mark a flag here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags set after this clear start a new pending pass instead of being lost in this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverBean bean = mBean;
        String name = null;
        String description = null;
        String type = null;
        boolean ai = false;
        // With a null bean the values stay null and false, so the texts are cleared and the AI
        // label is GONE.
        if ((dirtyFlags & 0x3L) != 0 && bean != null) {
            name = bean.getBookName();
            description = bean.getDescription();
            type = bean.getBookType();
            // For example, getIsAI() returning 1 gives VISIBLE, while 0 or any other value gives
            // GONE.
            ai = bean.getIsAI() == 1;
        }
        // With 0x1 or 0x2 set, all four views are written together. A flag value of 0 leaves them
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.typeView, type);
            this.aiLabelView.setVisibility(ai ? View.VISIBLE : View.GONE);
        }
    }
}
