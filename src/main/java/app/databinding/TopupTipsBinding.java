/*
 * Binds the top-up footer: it locates a divider and four text views and holds no state beyond its
 * dirty bits. The only rebinding work is giving the divider its themed background, which happens
 * at construction and again after each later invalidateAll.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.ui.topup.TopupActivity;

import databinding.FootTopUpBinding;
import bindingadapters.ThemeBindingAdapters;

public class TopupTipsBinding extends FootTopUpBinding {


    // views with ids
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // These ids fill slots 2 to 5. Slot 0 is the root and slot 1 the divider, six slots in all
        // as passed to mapBindings.
        viewIds.put(R.id.tvTips, 2);
        viewIds.put(R.id.tvSubscriptionTitle, 3);
        viewIds.put(R.id.tvSubscriptionTips, 4);
        viewIds.put(R.id.tvT1, 5);
    }


    public TopupTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }
    private TopupTipsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[2]);
        // initialize components
        this.divider.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // invalidateAll replaces the initial all-ones flags with 0x2 and schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidateAll sets 0x2. setItem never marks anything dirty.
        if ((dirtyFlags & 0x2L) != 0L) {
            ThemeBindingAdapters.setBackgroundStates(this.divider, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 10, 0, 0, 0, 0, -12760217, -15393489, 0, 0, null);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction or invalidateAll until executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 16 routes to setItem. Any other id is reported as not set.
        if (BR.clickProxy == variableId) {
            setItem((TopupActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable TopupActivity.ClickHandler ViewModel) {
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and every callback returns
        // false.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    // dirty flag
    public long mDirtyFlags = -1L;

}
