/*
 * Binding for a guide overlay with no bound expressions: it finds the root FrameLayout and three
 * id-mapped views, and hands the three to ImageCoverBinding. Its dirty flag only records whether a
 * bind is pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;

public class GuideBinding extends ImageCoverBinding {

    /**
     * Maps clGuide, iv1 and ivClose to slots 1 to 3, so mapBindings locates them by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.clGuide, 1);
        sViewsWithIds.put(R.id.iv1, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
    }

    public GuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root,0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
        );
        this.rootLayout =  ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
            // Sets a single pending bit; hasPendingBindings stays true until executeBindings
            // resets it to 0.
            dirtyFlags = 1;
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
