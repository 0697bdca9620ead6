/*
 * Binds a charge-products list layout. It resolves its views once from the inflated root, and on
 * each rebind it applies fixed background styles and hands the adapter and product list to the
 * RecyclerView. The setters record which input changed as bits in mDirtyFlags (0x1 adapter, 0x2
 * products, 0x4 full refresh) and request a rebind. executeBindings later takes and clears those
 * bits under the same lock and applies only the matching view updates. No observable fields are
 * registered, so only the setters and invalidateAll start any work.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapters.RecyclerViewBindings;
import bindingadapters.ThemeBindingAdapters;

import com.garrivio.novelenders.R;

public class ChargeListBinding extends ChargeProductsBinding {

    /**
     * Maps views that carry no binding expressions to slots 5 to 9 of the bindings array;
     * mapBindings fills slots 0 to 4 from the views' binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvCost, 5);
        sViewsWithIds.put(R.id.tvRemain, 6);
        sViewsWithIds.put(R.id.tvCoinsTips, 7);
        sViewsWithIds.put(R.id.tvContinue, 8);
        sViewsWithIds.put(R.id.tvMore, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRemain;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;
    
    public ChargeListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, and the private constructor then casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ChargeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 0 local observable fields, which matches onFieldChange never reacting; the slot
        // order must match the superclass parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // The tags held the binding markers that mapBindings used, and they are cleared once the
        // views are resolved.
        this.cardLayout.setTag(null);
        this.layoutRemain = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutRemain.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.rvProducts.setTag(null);
        this.tvFirst.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the static backgrounds and the list are applied at
        // least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every branch of executeBindings, because the background check
                // tests 0x4 and the list check tests 0x7.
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
        // Unknown variable ids leave the binding untouched and return false.
        if (BR.adapter == variableId) {
            setAdapter((adapter2.BaseBindingAdapter) variable);
        }
        else if (BR.data == variableId) {
            setProducts((java.util.List<com.garrivio.novelenders.pojo.ChargeProductBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable adapter2.BaseBindingAdapter ViewModel) {
        this.mAdapter = ViewModel;
        synchronized(this) {
            // Only the adapter bit is marked, but the next pass reattaches adapter and list
            // together because both share the 0x7 check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setProducts(@Nullable java.util.List<com.garrivio.novelenders.pojo.ChargeProductBean> productList) {
        this.mProducts = productList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means that a setter called during binding sets a
        // fresh bit and gets its own pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        adapter2.BaseBindingAdapter viewModel = mAdapter;
        java.util.List<com.garrivio.novelenders.pojo.ChargeProductBean> productList = mProducts;

        // The background values are constants, so they are applied only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
                ThemeBindingAdapters.setBackgroundStates(this.cardLayout, -0xc5c5c6, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 0x10, 0x10, 0, 0, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null);
                ThemeBindingAdapters.setBackgroundStates(this.layoutRemain, -0x90706, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null);
                ThemeBindingAdapters.setBackgroundStates(this.tvFirst, -0x20caf4, 0, 0, 0, 0, 0, 0, 0f, 0, 0xc, 0, 0, 0, 0, 0, 0, 0, 0, (android.graphics.drawable.GradientDrawable.Orientation) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Runs for any of the three bits; for example, a lone setProducts call leaves
                // flags 0x2, and 0x2 & 0x7 is nonzero.
                RecyclerViewBindings.bindRawAdapter(this.rvProducts, viewModel, productList, 5f);
        }
    }

}
