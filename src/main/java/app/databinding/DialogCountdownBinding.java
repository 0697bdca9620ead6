/*
 * Binds a countdown dialog's layout to its view references and paints fixed backgrounds on them
 * once. The public constructor walks the root view with mapBindings to fill a 17-slot array, hands
 * the typed views to FeedbackContentBinding, then marks the binding dirty so the first
 * executeBindings pass makes eight setBackgroundStates calls. Nothing is observed, so after that
 * first pass the views are repainted only when invalidateAll is called again.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapters.ThemeBindingAdapters;

import com.garrivio.novelenders.R;

public class DialogCountdownBinding extends FeedbackContentBinding  {

    /**
     * Maps view ids to slots in the bindings array: slots 9 to 16 hold views found by id, while
     * the lower slots come from tagged views in the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_view, 9);
        sViewsWithIds.put(R.id.bgImg, 10);
        sViewsWithIds.put(R.id.tv1, 11);
        sViewsWithIds.put(R.id.tvColon, 12);
        sViewsWithIds.put(R.id.tvColon2, 13);
        sViewsWithIds.put(R.id.tvT1, 14);
        sViewsWithIds.put(R.id.tvT2, 15);
        sViewsWithIds.put(R.id.ivClose, 16);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, the only
     * bit executeBindings checks.
     */
    public long mDirtyFlags = -1L;

    public DialogCountdownBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, so the highest index read below, 16, stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private DialogCountdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[16]
            , (View) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[1]
            );
        // Each view captured through a layout binding tag has that tag cleared, the outer
        // LinearLayout included; the root instead gets the binding's own tag through setRootTag.
        this.clContent.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.viewRemove1.setTag(null);
        this.tvPhotoAction2.setTag(null);
        this.tvPhotoAction3.setTag(null);
        this.tvSummaryLabel.setTag(null);
        this.tvPhotoAction1.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvMyFeedback.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind, so the backgrounds appear without any
        // variable being set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x2 is the only bit this binding uses.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the needMarginChange id is recognised; any other id returns false so the caller can
        // tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.needMarginChange == variableId) {
            ((Boolean) variable).booleanValue();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is registered for observation, so no field change
        // ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a request arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs only after invalidateAll; every argument is a fixed value per view.
        if ((dirtyFlags & 0x2L) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.clContent, 855638016, 0, 0, 0, 0, 0, 0, 0.0F, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.viewRemove1, -6972, 0, 0, 0, 0, 0, 0, 0.0F, 0, 12, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.tvPhotoAction2, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 22, 0, 0, 0, 0, -5473, -70312, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.tvPhotoAction3, -11466230, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.tvSummaryLabel, -11466230, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.tvPhotoAction1, -11466230, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.tvSubmit, -356525, 0, 0, 0, 0, 0, 0, 0.0F, 0, 19, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.tvMyFeedback, -73825, 0, 0, 0, 0, 0, 0, 0.0F, 0, 24, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
    }
}
