/*
 * Binds an option row to an OptionBean: the title text and its colour, and a badge whose
 * visibility follows the bean's observable showBadge. setOption or setVariable stores the bean,
 * marks it dirty and requests a rebind; executeBindings later reads the bean and updates the
 * views. mDirtyFlags records what changed: 0x1 for a showBadge value change reported through
 * onFieldChange, 0x2 for a new bean, and 0x4 for a full invalidation. The badge is followed
 * through local field slot 0, which executeBindings re-registers each time it reads the bean.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.OptionBean;

public class OptionItemBinding extends OptionItemBinding2 {
    /**
     * Gives the untagged row views slots 3 to 5 in the bindings array. The root takes slot 0, and
     * the tagged title and badge take 1 and 2.
     */
    @Nullable
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.viewGroup, 3);
        viewIndexMap.put(R.id.ivArrow, 4);
        viewIndexMap.put(R.id.ivSwitch, 5);
    }

    public long mDirtyFlags = -1L;

    public OptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private OptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Switch) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        this.ivBadge.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOption(@Nullable OptionBean option) {
        this.option = option;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionBean option = this.option;
        int android_view_View_INVISIBLE = 0;
        int titleColor = 0;
        int optionTitle = 0;
        boolean optionShowBadgeGet = false;
        ObservableBoolean optionShowBadge = null;
        boolean optionNeedHighLight = false;

        // 0x7 includes showBadge, so the badge's visibility updates without the option being
        // replaced.
        if ((dirtyFlags & 0x7L) != 0) {


                if (option != null) {
                    // read option.showBadge
                    optionShowBadge = option.showBadge;
                }
                // Points slot 0 at the current bean's showBadge, or at null when there is no bean
                // or field, so a replaced bean's flag no longer marks this row dirty.
                updateRegistration(0, optionShowBadge);


                // With no bean or no showBadge, the value stays false and the badge is set
                // INVISIBLE, which keeps its space in the layout.
                if (optionShowBadge != null) {
                    // read option.showBadge.get()
                    optionShowBadgeGet = optionShowBadge.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(optionShowBadgeGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (option.showBadge.get()) ? (View.VISIBLE) : (View.INVISIBLE)
                android_view_View_INVISIBLE = ((optionShowBadgeGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Only a new bean or a full invalidation refreshes the title. A showBadge change alone
        // gives 0x1 & 0x6 = 0 and leaves the text untouched.
        if ((dirtyFlags & 0x6L) != 0) {


                if (option != null) {
                    // read option.getTitle()
                    optionTitle = option.getTitle();
                    // read option.isNeedHighLight()
                    optionNeedHighLight = option.isNeedHighLight();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(optionNeedHighLight) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Both values are colour ints for setTextColor: the first for a highlighted
                // option, the second otherwise, including when there is no bean.
                titleColor = ((optionNeedHighLight) ? (-87203) : (-13421773));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivBadge.setVisibility(android_view_View_INVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // getTitle goes to the int overload of setText, so it is taken as a string resource
            // id.
            this.tvTitle.setText(optionTitle);
            this.tvTitle.setTextColor(titleColor);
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
            // Bit 0x4 lies inside both the 0x7 and 0x6 masks, so the next executeBindings
            // refreshes both the badge and the title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOptionShowBadge((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableBoolean reports its own value changes with field id 0. Any other id is ignored and
     * returns false.
     */
    private boolean onChangeOptionShowBadge(ObservableBoolean OptionShowBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted, and it goes through setOption. Any other id returns false.
        if (BR.item == variableId) {
            setOption((OptionBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
