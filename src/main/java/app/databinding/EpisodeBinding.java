/*
 * Concrete binding for a layout of a cover image, three text views, a tab layout and a
 * RecyclerView, all handed to its TabListBinding base. It observes no variables or LiveData:
 * setVariable and onFieldChange do no work, and executeBindings only paints the root background
 * with fixed arguments when the rebind-all bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garrivio.novelenders.R;

import bindingadapters.ThemeBindingAdapters;

public class EpisodeBinding extends TabListBinding {

    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Each id maps to the mapBindings slot that the private constructor casts to the matching
        // view; slot 0 is the root layout, so the array needs seven slots.
        sViewIds.put(R.id.ivCover, 1);
        sViewIds.put(R.id.tvEpisodeName, 2);
        sViewIds.put(R.id.tvEpisodeDesc, 3);
        sViewIds.put(R.id.tvEpisodeNumber, 4);
        sViewIds.put(R.id.tabPage, 5);
        sViewIds.put(R.id.rvEpisode, 6);
    }

    @NonNull
    public final ConstraintLayout layoutRoot;

    public EpisodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    private EpisodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing in this layout is observed.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (RecyclerView) bindings[6],
                (TabLayout) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4]);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns true and nothing is stored, since executeBindings reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is set by invalidateAll, which the constructor calls, so the background is applied
        // on the first pass and again after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.layoutRoot, 0xff181716, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0, 16, 16, 0, 0, 0, 0, 0, 0, null);
        }
    }

    // 0x1: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
