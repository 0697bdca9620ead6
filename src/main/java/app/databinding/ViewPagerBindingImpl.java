/*
 * Binds a layout with a ViewPager2 and a back image whose binding has no variables. Its only work
 * is a one-time status bar setup. invalidateAll sets bit 0x1, and executeBindings clears the flags
 * and, while that bit is set, calls ThemeBindingAdapters.setupStatusBar on the LinearLayout in
 * slot 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import bindingadapters.ThemeBindingAdapters;

import com.garrivio.novelenders.R;

public class ViewPagerBindingImpl extends ViewPagerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // vp2 and ivBack are located by id into slots 2 and 3, and the constructor passes them to
        // the superclass in the order 3 then 2.
        sViewsWithIds.put(R.id.vp2, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 is the LinearLayout kept as rootLayout,
        // and 2 and 3 are the id-mapped views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (ViewPager2) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // rootLayout here is the inner LinearLayout from slot 1, not the root view from slot 0.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding ever sets, so status bar setup happens only after
            // an invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, because this layout declares no
        // variables to hold.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Because nothing other than invalidateAll sets bit 0x1, later passes started for other
        // reasons skip the setup call.
        if ((dirtyFlags & 0x1L) != 0) {
                ThemeBindingAdapters.setupStatusBar(
                    this.rootLayout
                    , Boolean.TRUE
                );
        }
    }
}
