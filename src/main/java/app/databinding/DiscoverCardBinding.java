/*
 * Binds a DiscoverBean's cover URL and book name to a card's image and title. setDiscover sets bit
 * 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings takes a copy of the flags
 * and clears them under the lock, then writes both views whenever either bit was set.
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

import com.garrivio.novelenders.pojo.DiscoverBean;

public class DiscoverCardBinding extends DiscoverItemBinding7 {
    // bit 0: discover changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public DiscoverCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings collects 3 tagged views: the root at slot 0, the image at slot 1 and the
        // title at slot 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private DiscoverCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.coverImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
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
        DiscoverBean discover = this.discover;
        long changed = dirtyFlags & 3L;
        String bookUrl;
        String bookName;
        // A null bean with a pending change still reaches the views: both adapters below are
        // called with a null URL and a null title.
        if(changed != 0L && discover != null) {
            bookUrl = discover.getBookUrl();
            bookName = discover.getBookName();
        }
        else {
            bookUrl = null;
            bookName = null;
        }
        if(changed != 0L) {
            // Passes null for the loader's two further arguments.
            ImageBindingAdapters.loadImage(this.coverImage, bookUrl, null, null);
            TextViewBindingAdapter.setText(this.titleText, bookName);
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
            // Assigning 2 replaces any pending bit, and mask 3 still treats the result as a full
            // rebind.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the bean, sets bit 0 under the lock, reports id 0x1F as changed, then schedules
     * executeBindings.
     */
    @Override
    public void setDiscover(@Nullable DiscoverBean discover) {
        this.discover = discover;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(0x1F);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 0x1F is accepted, cast to DiscoverBean; other ids return false.
        if(0x1F == variableId) {
            this.setDiscover(((DiscoverBean)variable));
            return true;
        }
        return false;
    }
}
