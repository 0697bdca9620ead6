/*
 * Binds one DiscoverBean onto a discover list item. The cover URL is loaded into ivFirst, ivSecond
 * appears only when the bean's erotica flag is 1, and aiLabel appears only when its AI flag is 1.
 * Dirty bit 0x1 marks a new bean and 0x2 a full invalidation. setDiscover and invalidateAll set
 * these bits under the object lock and request a rebind; executeBindings later snapshots and
 * clears them under the same lock before it touches any view.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

import com.garrivio.novelenders.pojo.DiscoverBean;

public class DiscoverItemBindingImpl3 extends DiscoverItemBinding2 {

    /**
     * Starts at -1, but the constructor's invalidateAll overwrites it with 0x2 before any binding
     * runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView aiLabel;

    public DiscoverItemBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 tagged views of the layout; the private constructor reads
        // index 0 as the root, 1 as ivFirst, 2 as aiLabel and 3 as ivSecond.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private DiscoverItemBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3]);
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.aiLabel = (TextView) bindings[2];
        this.aiLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDiscover(@Nullable DiscoverBean Bean) {
        this.mDiscover = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setDiscover that arrives
            // during binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String beanBookUrl = null;
        int beanIsErotica = 0;
        int beanIsAI = 0;
        boolean isAI = false;
        boolean isErotica = false;
        DiscoverBean bean = this.mDiscover;
        int beanIsAIViewGONEViewVISIBLE = 0;
        int isErotica1Int = 0;


        if ((dirtyFlags & 0x3L) != 0) {

            if (bean != null) {
                // read bean.bookUrl
                beanBookUrl = bean.getBookUrl();

                beanIsErotica = bean.getIsErotica();
                beanIsAI = bean.getIsAI();
            }


            // Only an exact 1 counts, and a null bean leaves both ints at 0. For example,
            // getIsAI() returning 2, or no bean at all, both hide the label.
            isErotica = beanIsErotica == 1;
            isAI = beanIsAI == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isErotica) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAI) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


        // read isAI ? View.VISIBLE : View.GONE
        beanIsAIViewGONEViewVISIBLE = (isAI) ? View.VISIBLE : View.GONE;
        // read isErotica ? View.VISIBLE : View.GONE
        isErotica1Int = (isErotica) ? View.VISIBLE : View.GONE;
        }
        // Runs for a new bean or a full invalidation. With a null bean the cover loader receives a
        // null URL and both flagged views are GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadCoverImage(this.ivFirst, beanBookUrl);
            this.ivSecond.setVisibility(isErotica1Int);
            this.aiLabel.setVisibility(beanIsAIViewGONEViewVISIBLE);
        }
        // the label background is set only on the first full binding
        if ((dirtyFlags & 0x2L) != 0) {

            // setDiscover never sets 0x2, so this runs only after invalidateAll or construction, never
            // on a bean change alone.
            ThemeBindingAdapters.setBackgroundStates(this.aiLabel, -39875, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0, 8, 8, 8, 0, 0, 0, 0, 0, null);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 already passes the 0x3 check, so any pending
            // 0x1 is still covered.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable id is accepted; any other id returns false, and a value that is
        // not a DiscoverBean fails the cast.
        if (BR.item == variableId) {
            setDiscover((DiscoverBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (the super call passes a local field count of 0), so there
        // is never a field change to rebind for.
        return false;
    }
}
