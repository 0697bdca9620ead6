/*
 * Applies fixed backgrounds to a two-button row. The constructor maps three view slots, clears
 * their tags and calls invalidateAll, which sets flag 0x1 and requests a rebind. executeBindings
 * then takes and clears that flag under the lock and styles leftBt and rightBt through
 * ThemeBindingAdapters. Nothing else sets the flag, so the styling recurs only after another
 * invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import databinding.ViewPageEndCommentBinding;

import bindingadapters.ThemeBindingAdapters;

public class DrawableTextBinding2 extends ViewPageEndCommentBinding  {

    public DrawableTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no id map: 0 is the root LinearLayout, 1 rightBt and 2 leftBt, all
        // found through binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private DrawableTextBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrivio.novelenders.widget.TextViewDrawable) bindings[2]
            , (com.garrivio.novelenders.widget.TextViewDrawable) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.leftBt.setTag(null);
        this.rightBt.setTag(null);
        setRootTag(root);
        // The field initializer runs right after the super call, so this replaces the all-ones
        // flag value with 0x1.
        invalidateAll();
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
            return true;
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both calls pass identical arguments except the first, so the two buttons differ only in
        // that value.
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.leftBt, -984065, 0, 0, 0, 0, 0, 0, 0.0F, 0, 6, 0, 0, 0, 0, 0, 0, 0,
                    0, null);
            ThemeBindingAdapters.setBackgroundStates(this.rightBt, -66831, 0, 0, 0, 0, 0, 0, 0.0F, 0, 6, 0, 0, 0, 0, 0, 0, 0,
                    0, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
