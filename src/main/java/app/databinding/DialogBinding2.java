/*
 * Concrete binding for a dialog layout whose only dynamic work is a fixed background on its
 * content ConstraintLayout. The constructor maps the inflated tree into a nine-slot array and
 * hands seven of the views to SeriesItemDialogBase. It then marks everything dirty, so the first
 * executeBindings call styles the layout. mDirtyFlags is shared between the invalidation methods
 * and executeBindings and is only touched under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;

import bindingadapters.ThemeBindingAdapters;

public class DialogBinding2 extends SeriesItemDialogBase {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.tvLeft, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.tvRight, 7);
        sViewsWithIds.put(R.id.tvCenter, 8);
    }

    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to bit 1.
     */
    public long mDirtyFlags = -1L;

    public DialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, contentLayout and the seven id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass in the order line1, line2, tvCenter, tvContent, tvLeft,
        // tvRight, tvTitle, which matches its parameter order rather than the slot numbers.
        super(bindingComponent, root, 0, ((View) bindings[4]), ((View) bindings[6]), ((TextView) bindings[8]), ((TextView) bindings[3]), ((TextView) bindings[5]), ((TextView) bindings[7]), ((TextView) bindings[2]));
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.contentLayout = ((ConstraintLayout) bindings[1]);
        this.contentLayout.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear under the lock, so an invalidation that arrives during the view work
        // below is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 1 is only set by invalidateAll, so the background is applied on the first pass and
        // again after each full invalidation.
        if ((dirtyFlags & 1L) != 0L) {
            ThemeBindingAdapters.setBackgroundStates(this.contentLayout, -1, 0, 0, 0, 0, 0, 0, 0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }

    }
}
