/*
 * Binds a checkable list item that has no variables. The constructor collects eleven views from
 * the inflated layout, hands ten of them to the superclass, clears their binding tags and
 * invalidates. The first executeBindings pass then applies fixed background states to four
 * containers through ThemeBindingAdapters. Because nothing is observed and setVariable stores
 * nothing, that background pass repeats only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapters.ThemeBindingAdapters;

import com.garrivio.novelenders.R;

public class CheckableItemBinding extends CheckableItemBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Views found by id go to slots 5 to 10 of the array returned by mapBindings; slots 0 to 4
        // have no entry here and are filled without an id lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.iv1, 7);
        sViewsWithIds.put(R.id.iv2, 8);
        sViewsWithIds.put(R.id.tv3, 9);
        sViewsWithIds.put(R.id.cbIgnore, 10);
    }

    @SuppressWarnings({"unchecked", "PMD.NPathComplexity"})
    public CheckableItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the array size, one more than the highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means there are no observed objects, so onFieldChange has nothing to
        // route and returns false.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[10], (ConstraintLayout) bindings[1], (ImageView) bindings[7], (ImageView) bindings[8]
                , (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2], (TextView) bindings[5], (TextView) bindings[6]
                , (TextView) bindings[9], (TextView) bindings[4]);
        this.contentLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.itemLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("PMD.AvoidProtectedFieldInFinalClass")
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so an invalidateAll that arrives during
        // this pass sets a fresh bit and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // contentLayout gets its own argument set, while infoLayout, itemLayout and labelView
            // receive identical arguments.
            ThemeBindingAdapters.setBackgroundStates(this.contentLayout, -1, 0, 0, 0, 0, 0, 0, 0.0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.infoLayout, -1, -15327953, 0, 0, 0, 0, -12112281, 1.0f, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.itemLayout, -1, -15327953, 0, 0, 0, 0, -12112281, 1.0f, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.labelView, -1, -15327953, 0, 0, 0, 0, -12112281, 1.0f, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
    }
}
