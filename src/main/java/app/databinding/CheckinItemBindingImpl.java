/*
 * Binds one check-in day cell from a CheckinItemBean. Assigning the item sets bit 2, invalidateAll
 * sets bit 4, and a change of the item's isSign ObservableField, observed as local field 0, sets
 * bit 1. executeBindings reads and clears these bits and updates only the views whose inputs they
 * cover. The day number, bonus and balance text come from the bean's plain getters, while the cell
 * background and the icon are refreshed whenever the observed sign state changes.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.CheckinItemBean;

import bindingadapters.ThemeBindingAdapters;

public class CheckinItemBindingImpl extends CheckinItemBinding3 {

    /**
     * Input bits are 1, 2 and 4; executeBindings also ORs derived bits (8 to 1024) into its local
     * copy to record which branch was taken.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView bonusText;
    @NonNull
    public final ConstraintLayout signLayout;

    public CheckinItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private CheckinItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 2 and 5 go to the superclass and slots 1 and 3 are kept here; the 1 is the
        // single observed field, isSign.
        super(bindingComponent, root, 1, (ImageView) bindings[4], (TextView) bindings[2], (TextView) bindings[5]);
        iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        bonusText = (TextView) bindings[1];
        bonusText.setTag(null);
        signLayout = (ConstraintLayout) bindings[3];
        signLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCheckinItem(@Nullable CheckinItemBean bean) {
        this.mCheckinItem = bean;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int bean_balance = 0;
        int bonusIsPlus = 0;
        Boolean bean_isSign_getValue = null;
        boolean bean_isSign_getValueIsSignGetValue = false;
        int bean_index = 0;
        String bonusBean_balance = null;
        String dayTextSign = null;
        String bonusOfplus = null;
        int bean_bonus = 0;
        int textColor = 0;
        int iconWelfare = 0;
        int backgroundSign = 0;
        int layoutupback = 0;
        CheckinItemBean bean = this.mCheckinItem;
        // Mask 7 covers every input bit, so the sign state and icon are refreshed on any change.
        // The inner mask 6 recomputes the texts only when the item was set or everything was
        // invalidated, not when just isSign changed.
        if ((7 & dirtyFlags) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (bean != null) {
                    bean_balance = bean.getBalance();
                    bean_index = bean.getIndex();
                    bean_bonus = bean.getBonus();
                }
                // With a null bean all three values stay 0, giving balance text "0", day 1 and a
                // hidden "+0" bonus.
                bonusBean_balance = "" + bean_balance;
                // shown day numbers start at 1
                bean_index++;
                bonusIsPlus = bean_bonus > 0 ? 1 : 0;
                bonusOfplus = "+" + bean_bonus;
                if ((dirtyFlags & 6) != 0) {
                    if (bonusIsPlus != 0) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                dayTextSign = titleView.getResources().getString(R.string.dialog_checkin_day) + bean_index;
                // 8 and 0 are View.GONE and View.VISIBLE, so a bean with bonus 5 shows "+5", while
                // a bonus of 0 or below hides the bonus text.
                layoutupback = bonusIsPlus == 0 ? 8 : 0;
            }

            ObservableField<Boolean> bean_isSign = null;
            if (bean != null) {
                bean_isSign = bean.isSign;
            }
            // Registering on every pass moves the observer to the current item's isSign field, so
            // a later toggle of that field reaches onFieldChange.
            updateRegistration(0, bean_isSign);
            if (bean_isSign != null) {
                bean_isSign_getValue = bean_isSign.get();
            }
            // safeUnbox turns a null field or a null value into false, so such items are drawn as
            // unsigned.
            bean_isSign_getValueIsSignGetValue = ViewDataBinding.safeUnbox(bean_isSign_getValue);
            if ((7 & dirtyFlags) != 0) {
                if (bean_isSign_getValueIsSignGetValue) {
                    dirtyFlags = dirtyFlags | 16 | 64 | 1024;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 32 | 512;
                }
            }
            // The background is one of two constant colors chosen by the sign state, while the
            // title color is a single constant.
            backgroundSign = bean_isSign_getValueIsSignGetValue ? -4737 : -657931;
            textColor = -13421773;
        }
        // 0x600 covers both the signed and the unsigned branch
        if (((dirtyFlags & 0x600) != 0) && (bean != null)) {
            iconWelfare = bean.getIconWelfare();
        }
        if ((7 & dirtyFlags) != 0) {
            this.iconView.setImageResource(iconWelfare);
            ThemeBindingAdapters.setBackgroundStates(this.signLayout, backgroundSign, 0, 0, 0,
                    0, 0, 0, 0f, 0, 4, 0, 0, 0, 0,
                    0, 0, 0, 0, null);
            this.titleView.setTextColor(textColor);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.bonusText, bonusOfplus);
            this.bonusText.setVisibility(layoutupback);
            TextViewBindingAdapter.setText(this.titleView, dayTextSign);
            TextViewBindingAdapter.setText(this.subtitleView, bonusBean_balance);
        }
        // Bit 4 is set only by invalidateAll, so the constant bonus background is applied once per
        // full rebind rather than on every item change.
        if ((4 & dirtyFlags) != 0) {
            ThemeBindingAdapters.setBackgroundStates(this.bonusText, -2846, 0, 0, 0,
                    0, 0, 0, 0f, 0, 4, 0, 0, 0, 0,
                    0, 0, 0, 0, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                ObservableField field = (ObservableField) object;
                // Only a whole-object change (fieldId 0) marks bit 1; other ids are ignored.
                if (fieldId != 0) return false;
                else {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setCheckinItem((CheckinItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
