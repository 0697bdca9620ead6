/*
 * Concrete binding for a section header with a title, a subtitle, a divider line and library and
 * discover drawable text views. It maps six slots, passes five views to DrawableTextBinding and
 * holds no bindable variables, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.widget.TextViewDrawable;

public class SectionHeaderBinding extends DrawableTextBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvSubTitle, 2);
        sViewsWithIds.put(R.id.viewLine, 3);
        sViewsWithIds.put(R.id.tvLibrary, 4);
        sViewsWithIds.put(R.id.tvDiscover, 5);
    }

    /**
     * Starts at -1 and is narrowed to 1 by invalidateAll; in both cases hasPendingBindings stays
     * true until executeBindings zeroes it.
     */
    public long mDirtyFlags = -1L;

    public SectionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the order tvDiscover, tvLibrary, tvSubTitle, tvTitle, viewLine to match the
        // superclass parameters.
        super(bindingComponent, root, 0, ((TextViewDrawable) bindings[5]), ((TextViewDrawable) bindings[4]), ((TextView) bindings[2]), ((TextView) bindings[1]), ((View) bindings[3]));
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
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
        // There is nothing to apply; clearing under the lock is what makes hasPendingBindings
        // return false afterward.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
