/*
 * Binds a layout whose views carry no bound data. The constructor finds the root and five
 * id-mapped child views and passes the five children on to BookCardBinding. After that, the rebind
 * cycle only sets and clears a single dirty flag, since no variable or observable is tracked.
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

import com.garrivio.novelenders.R;

public class BookItemBinding extends BookCardBinding {

    /**
     * Maps each layout view id to its index in the array that mapBindings returns; index 0 is not
     * listed and is read as the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.bgView, 1);
        viewIdMap.put(R.id.appName, 2);
        viewIdMap.put(R.id.ivCover, 3);
        viewIdMap.put(R.id.tvBookName, 4);
        viewIdMap.put(R.id.tvAuthor, 5);
    }

    /**
     * Starts at -1 so the binding counts as pending until invalidateAll replaces it with 1 and
     * executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public BookItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the lookup array: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private BookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
