/*
 * Binds a layout holding a circular progress indicator. It has no variables and no observed
 * fields, so executeBindings only clears the dirty flag. The indicator is handed to the superclass
 * after mapping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garrivio.novelenders.R;

public class ProgressBarBinding extends ProgressBinding{

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The indicator is found by its id pb and lands in slot 1; the LinearLayout root is slot
        // 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb, 1);
    }

    public long mDirtyFlags = -1L;

    public ProgressBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    // The views are mapped once and shared between the super call and the root setup
    private ProgressBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, so onFieldChange never has a registration to report and always
        // returns false.
        super(bindingComponent, root, 0, (CircularProgressIndicator) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit stands for all work, so hasPendingBindings reports true from construction
            // until the first executeBindings clears it.
            mDirtyFlags = 1;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock matches how the other methods read and write the flag.
            mDirtyFlags = 0;
        }
    }
}
