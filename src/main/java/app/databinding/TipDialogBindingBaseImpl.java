/*
 * Binds a tip dialog layout that takes no variables. Construction maps the layout's views into ten
 * slots, and the first executeBindings pass gives three views fixed background styles through
 * ThemeBindingAdapters. invalidateAll sets the single dirty bit 0x1 and executeBindings clears it,
 * so later passes do nothing until invalidateAll is called again. onFieldChange reports no change
 * because nothing is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;

import bindingadapters.ThemeBindingAdapters;

public class TipDialogBindingBaseImpl extends TipDialogBindingBase {

    /**
     * Maps six view ids to binding slots 4 to 9. Slots 0 to 3 hold the root and the three views
     * whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivDetail, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.tvBtnCancel, 8);
        sViewsWithIds.put(R.id.tvTip, 9);
    }

    public TipDialogBindingBaseImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of ten covers those four views plus the six ids above. The private
        // constructor then casts the array slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private TipDialogBindingBaseImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (View) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
        );
        // The mapping is done, so the binding tags are removed from the views.
        this.spacerView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.separatorView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Leaves a full pass pending, so the fixed backgrounds are applied on the first rebind.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so these backgrounds follow an invalidation and
        // never a data change.
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.spacerView, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
            ThemeBindingAdapters.setBackgroundStates(this.separatorView, -657931, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0, 8, 8, 0, 0, 0, 0, 0,
                    0, null);
            ThemeBindingAdapters.setBackgroundStates(this.valueView, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, -7712769,
                    -7712769, 0, 0, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
