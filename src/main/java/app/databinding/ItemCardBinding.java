/*
 * Binds a card item layout whose only binding work is applying a fixed background state to its
 * layout root. The constructor maps the five bound views, clears their tags and calls
 * invalidateAll. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings consumes
 * that bit to call setBackgroundStates once. No variables or observable fields feed this binding,
 * so it redraws only after another full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;

public class ItemCardBinding extends TopBarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 of the five-element array from mapBindings are located by these ids; slots
        // 0 and 1 are not listed here.
        sViewsWithIds.put(R.id.iv1, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
    }
    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) b[1]
                , (ImageView) b[2]
                , (TextView) b[3]
                , (TextView) b[4]
        );
        // initialize elements
        this.layoutRoot.setTag(null);
        this.rootLayout = (FrameLayout) b[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // bindings
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;

        // Snapshot and clear under the lock so an invalidation arriving during the pass sets the
        // bit again for the next one.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0x0L;
        }

        // Only invalidateAll sets 0x1, and every argument is a constant, so a second pass would
        // apply the same background.
        if ((dirtyFlagsLocal & 0x1L) != 0) {
            bindingadapters.ThemeBindingAdapters.setBackgroundStates(
                    this.layoutRoot,
                    -1,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0.0F,
                    0,
                    8,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    null
            );
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Every variable id is reported as handled, and the value is discarded.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    /**
     * No observable fields are registered here, so no change is ever reported as needing a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
