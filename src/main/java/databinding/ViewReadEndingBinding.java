/*
 * Binds the reader's ending page with no data. The constructor fetches the five views by id and
 * passes them to the base, and every binding pass only clears the dirty flag. setVariable and
 * onFieldChange always return false, since there are no variables and no observed fields.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.widget.TextViewDrawable;

import app.databinding.DrawableTextBinding;

/**
 * Binding of the reader's ending page (view_read_ending). It has no variables: its five views are
 * found by id.
 */
public class ViewReadEndingBinding extends DrawableTextBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 of the bindings array; the root LinearLayout is slot 0, so mapBindings is
        // asked for 6.
        sViewsWithIds.put(R.id.tvLeft, 1);
        sViewsWithIds.put(R.id.tvRight, 2);
        sViewsWithIds.put(R.id.tvTop, 3);
        sViewsWithIds.put(R.id.tvBottom, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    /**
     * Fully set until invalidateAll runs in the constructor. Any non-zero value makes
     * hasPendingBindings true until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ViewReadEndingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ViewReadEndingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed.
        super(bindingComponent, root, 0, (TextViewDrawable) bindings[1], (TextViewDrawable) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (View) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; there is nothing to write to the views.
            mDirtyFlags = 0;
        }
    }
}
