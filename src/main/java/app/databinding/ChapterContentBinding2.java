/*
 * Binds a layout with a LinearLayout root that has no bound expressions. setVariable accepts a
 * chapter bean and stores the comment listener, while invalidateAll sets a dirty bit and requests
 * a rebind. executeBindings only clears that bit, so hasPendingBindings reports true from
 * invalidation until the next pass.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrivio.novelenders.pojo.ChapterContenBean;

import app.reader.dialog.CommentBottomSheet;

public class ChapterContentBinding2 extends ViewModelBinding {

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the initial -1
     * with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ChapterContentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ChapterContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.chapter == variableId) {
            // only the type is checked; no expression reads the book
            ChapterContenBean book = (ChapterContenBean) variable;
        }
        else if (BR.proxy == variableId) {
            // Stored without setting a dirty bit or requesting a rebind, since executeBindings
            // reads no variable.
            this.viewModel = (CommentBottomSheet.CommentListener) variable;
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is built with zero observed fields, so no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
