/*
 * Binds a welfare section title layout to a WelfareTitle, whose title is an int. The constructor
 * maps four views and queues a full rebind. setVariable stores the item and sets bit 0 of
 * dirtyFlags, and invalidateAll sets bit 1. executeBindings uses the bits to set the container
 * background on full rebinds and the title text whenever the item may have changed.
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

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.welfare.WelfareTitle;

import bindingadapters.ThemeBindingAdapters;

public class WelfareTitleBinding2 extends WelfareTitleBinding  {

    @Nullable
    public static final SparseIntArray viewIdIndex;
    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.topDivider, 2);
        // topDivider and leftView are found by id into slots 2 and 3 of the 4-slot array; slot 0
        // is the container and slot 1 the title text.
        viewIdIndex.put(R.id.leftView, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public WelfareTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private WelfareTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 3, 2 and 1 are passed to the parent in that order: left view, top divider, then
        // title text.
        super(bindingComponent, root, 0, (View) bindings[3], (View) bindings[2], (TextView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title starts as 0 so that a null item falls through to the branch that clears the
        // text.
        int welfareTitleTitle = 0;
        WelfareTitle welfareTitle = this.mWelfareTitle;

        if ((dirtyFlags & 0x3L) != 0) {



                if (welfareTitle != null) {
                    // read welfareTitle.title
                    welfareTitleTitle = welfareTitle.title;
                }
        }
        // Applied only on a full rebind, since the background uses no variable; flags 0x1 from
        // setVariable skip it.
        if ((dirtyFlags & 0x2L) != 0) {

            ThemeBindingAdapters.setBackgroundStates(this.container, 0xffffffff, 0, 0, 0,
                0, 0, 0, 0f, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextView.setText(int) treats the value as a string resource id, so 0, which a null
            // item also gives, clears the text with null instead.
            if (welfareTitleTitle != 0) {
                this.titleText.setText(welfareTitleTitle);
            } else {
                this.titleText.setText(null);
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The inline setter stores the item before setting bit 0 and requesting a rebind. Other
        // ids return false, and a non-WelfareTitle value makes the cast throw.
        if (BR.item == variableId) {
            this.mWelfareTitle = (WelfareTitle) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0: welfareTitle changed, bit 1: full rebind pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
