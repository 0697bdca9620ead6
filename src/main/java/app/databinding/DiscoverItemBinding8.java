/*
 * Binds a DiscoverBean to a list item with a cover, an icon shown only when getIsErotica is 1, a
 * text view shown only when getIsAI is 1, and a name. The flags follow the same scheme as the
 * other bindings here: bit 0 comes from setDiscover and bit 1 from invalidateAll. executeBindings
 * copies and clears both under the lock. A full rebind also applies a fixed background style to
 * the text view in slot 3.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

import com.garrivio.novelenders.pojo.DiscoverBean;

public class DiscoverItemBinding8 extends DiscoverItemBinding {
    // bit 0: discover changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView mboundView4;

    public DiscoverItemBinding8(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private DiscoverItemBinding8(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4]);
        this.coverView.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 is kept here as mboundView4, while slot 4 goes to the superclass, where this
        // class reads it as nameView.
        this.mboundView4 = (TextView) bindings[3];
        this.mboundView4.setTag(null);
        this.nameView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DiscoverBean discover = this.mDiscover;
        String bookUrl = null;
        // Starts at 0 so the write below always has a value; that write is skipped when no change
        // is pending.
        int eroticaVisibility = 0;
        long changed = dirtyFlags & 3L;
        String bookName;
        int aiVisibility;
        if(changed != 0L) {
            int isErotica;
            int isAI;
            if(discover != null) {
                bookUrl = discover.getBookUrl();
                isErotica = discover.getIsErotica();
                isAI = discover.getIsAI();
                bookName = discover.getBookName();
            }
            else {
                bookName = null;
                isErotica = 0;
                isAI = 0;
            }
            // Only the exact value 1 counts as set, so 0, 2 or a null bean all give false.
            boolean erotica = isErotica == 1;
            boolean ai = isAI == 1;
            if(changed != 0L) {
                // Bits 4, 8, 16 and 32 are set only in the local copy. They do not affect the mask
                // 3 test below, which has already passed here.
                dirtyFlags = erotica ? dirtyFlags | 8L : dirtyFlags | 4L;
            }
            if((dirtyFlags & 3L) != 0L) {
                dirtyFlags = ai ? dirtyFlags | 0x20L : 16L | dirtyFlags;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For example, isErotica 1 shows iconView,
            // while isAI 0 hides mboundView4.
            eroticaVisibility = erotica ? 0 : 8;
            aiVisibility = ai ? 0 : 8;
        }
        else {
            bookName = null;
            aiVisibility = 0;
        }
        if((3L & dirtyFlags) != 0L) {
            ImageBindingAdapters.loadCoverImage(this.coverView, bookUrl);
            this.iconView.setVisibility(eroticaVisibility);
            this.mboundView4.setVisibility(aiVisibility);
            TextViewBindingAdapter.setText(this.nameView, bookName);
        }
        // fixed background, only applied on a full rebind
        if((dirtyFlags & 2L) != 0L) {
            // Bit 1 is set only by invalidateAll, including the call the constructor makes, so
            // this runs on the first pass and after every later full invalidation.
            ThemeBindingAdapters.setBackgroundStates(this.mboundView4, 0xFFFF643D, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0, 8, 8, 8, 0, 0, 0, 0, 0, null);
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
            // Assigning 2 replaces the pending bits. The next pass still rewrites every view and
            // also reapplies the background.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the bean in mDiscover, sets bit 0 under the lock, reports id 0x1F and schedules a
     * rebind.
     */
    @Override
    public void setDiscover(@Nullable DiscoverBean discover) {
        this.mDiscover = discover;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(0x1F);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 0x1F is accepted; every other id returns false.
        if(0x1F == variableId) {
            this.setDiscover(((DiscoverBean)variable));
            return true;
        }
        return false;
    }
}
