/*
 * Binds a category item layout to a CategoryBean. The constructor gathers three views, clears
 * their tags and queues a full rebind. setCategory sets bit 0 of dirtyFlags and invalidateAll sets
 * bit 1. executeBindings consumes both bits to load the category image, set the name and, on a
 * full rebind only, apply the container background.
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

import com.garrivio.novelenders.pojo.CategoryBean;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

public class CategoryItemBinding2 extends CategoryItemBinding  {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView nameText;

    public CategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id index, all three views are found by their binding tags: slot 0 is the
        // container, slot 1 the image and slot 2 the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.categoryImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear runs under the lock, so a setCategory call during binding leaves
        // its bit set for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String categoryName = null;
        java.lang.String categoryImageUrl = null;
        CategoryBean category = this.category;

        // Mask 0x3 re-reads the bean on a change and on a full rebind; a null category sends null
        // name and URL to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {



                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                    // read category.imageUrl
                    categoryImageUrl = category.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapters.loadImage(this.categoryImage, categoryImageUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
        // Only bit 1, set by invalidateAll, reaches this block. For example, flags 0x1 after
        // setCategory skip it, while 0x2 runs both this and the image and text block.
        if ((dirtyFlags & 0x2L) != 0) {

            ThemeBindingAdapters.setBackgroundStates(this.container, 0, 0, 0, 0,
                0, 0, 0, 0f, 0, 11,
                0, 0, 0, 0, 0xffe6eff9,
                0xfffafbfc, 0, 0, null);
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
        // Only BR.bean is handled; other ids return false, and a non-CategoryBean value makes the
        // cast throw.
        if (BR.bean == variableId) {
            setCategory((CategoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategory(@Nullable CategoryBean category) {
        // Stores the bean before marking bit 0 and requesting a rebind, so the pass that follows
        // sees it.
        this.category = category;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0: category changed, bit 1: full rebind pending
    public long dirtyFlags = 0xffffffffffffffffL;
}
