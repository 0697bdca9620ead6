/*
 * Holds two MagicIndicator views and two plain views from a layout with no bound variables. As in
 * IconDescBinding, the views are found by id, and the binding pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IndicatorBinding2 extends IndicatorBinding {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.indicator, 1);
        viewIdMap.put(R.id.line1, 2);
        viewIdMap.put(R.id.indicator2, 3);
        viewIdMap.put(R.id.line2, 4);
    }

    public IndicatorBinding2(@Nullable DataBindingComponent component, @NonNull View view) {
        // The 5-slot array holds the root at slot 0 plus the four mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, viewIdMap));
    }

    private IndicatorBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass receives slots 1 and 3 (the two indicators) before slots 2 and 4 (the two
        // lines), so its argument order differs from the slot order.
        super(component, view, 0, (MagicIndicator) bindings[1], (MagicIndicator) bindings[3], (View) bindings[2], (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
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
            // Setting bit 0 keeps hasPendingBindings true until executeBindings runs and clears
            // it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and ignores the value; there is nothing to bind.
        return true;
    }
}
