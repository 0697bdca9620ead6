/*
 * Binds one fan-rank slot layout to a FanRankBean and shows either a filled entry or a vacant
 * placeholder, depending on whether the bean is null. setVariable stores the item and sets dirty
 * bit 0x2, and invalidateAll sets 0x8. executeBindings chooses the visibilities, panel colors,
 * label and image sources from the null check. It reads the avatar, rank drawable and price only
 * when a bean is present. No LiveData is observed, so onFieldChange never requests work.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.FanRankBean;

public class FanRankItemBinding2 extends FanRankBinding  {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public FanRankItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7, located by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private FanRankItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.ivFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.ivThird.setTag(null);
        this.ivAvatar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvName.setTag(null);
        this.tvScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.iconRes == variableId) {
            // accepted but not bound in this layout
            android.graphics.drawable.Drawable moreBtnStyle = (android.graphics.drawable.Drawable) variable;
        }
        else if (BR.item == variableId) {
            // The item is written straight to the inherited field rather than through a setter.
            // The 0x2 bit makes the next executeBindings refresh every view.
            this.fanRank = (FanRankBean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        }
        else if (BR.coinStr == variableId) {
            // accepted but not bound in this layout
            java.lang.String bannerStyle = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int panelSecondColor = 0;
        int fanRankIsNullINVISIBLEVISIBLE = 0;
        int panelFirstColor = 0;
        int fanRankIsNullVISIBLEINVISIBLE = 0;
        java.lang.String fanRankLabel = null;
        com.garrivio.novelenders.pojo.FanRankBean fanRank = this.fanRank;
        java.lang.String fanRankAvatar = null;
        android.graphics.drawable.Drawable fanRankRankRes = null;
        boolean fanRankIsNull1 = false;
        java.lang.String fanRankPrice = null;

        // 0xa is the item bit (0x2) or the full-refresh bit (0x8); every view update below depends
        // on it.
        if ((dirtyFlags & 0xaL) != 0) {



                if (fanRank == null) {
                    fanRankIsNull1 = true;
                }
            // mark which of the value reads below apply for this state
            if ((dirtyFlags & 0xaL) != 0) {
                // Bits from 0x10 upward exist only in this local copy. The non-null branch sets
                // 0x40, 0x100 and 0x400, which gate the rankRes, price and avatar reads below; no
                // later check reads the bits set by the null branch.
                if(fanRankIsNull1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }


                // Example: a null bean makes ivFirst, ivThird and tvScore invisible, makes
                // ivSecond visible and uses the vacant label. A present bean reverses each of
                // these.
                panelSecondColor = ((fanRankIsNull1) ? (-394759) : (-459777));
                fanRankIsNullINVISIBLEVISIBLE = ((fanRankIsNull1) ? (View.INVISIBLE) : (View.VISIBLE));
                panelFirstColor = ((fanRankIsNull1) ? (-986896) : (-2296065));
                // Both strings come from tvName's resources, so the label follows that view's
                // configuration.
                fanRankLabel = ((fanRankIsNull1) ? (tvName.getResources().getString(R.string.topup_fans_vacant)) : (tvName.getResources().getString(R.string.topup_fans_coins)));
                fanRankIsNullVISIBLEINVISIBLE = ((fanRankIsNull1) ? (View.VISIBLE) : (View.INVISIBLE));
        }

        if ((dirtyFlags & 0x400L) != 0) {


                if (fanRank != null) {
                    fanRankAvatar = fanRank.getAvatar();
                }
        }

        if ((dirtyFlags & 0x40L) != 0) {

                if (fanRank != null) {
                    fanRankRankRes = fanRank.rankRes();
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (fanRank != null) {
                    fanRankPrice = fanRank.getPrice();
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
                // For a vacant slot the getter results are replaced with empty strings and no
                // drawable, so no price or avatar URL is shown.
                if (fanRankIsNull1) {
                    fanRankRankRes = null;
                    fanRankPrice = "";
                    fanRankAvatar = "";
                }
        }
        else {
                fanRankPrice = null;
                fanRankAvatar = null;
                fanRankRankRes = null;
        }

        if ((dirtyFlags & 0xaL) != 0) {

            this.ivFirst.setVisibility(fanRankIsNullINVISIBLEVISIBLE);
            // The rank drawable is null for a vacant slot; the crown resource is passed as the
            // last argument in both cases.
            bindingadapters.ImageBindingAdapters.loadImage(this.ivFirst, null, fanRankRankRes, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivFirst.getContext(), R.drawable.wacent_crown));
            this.ivSecond.setVisibility(fanRankIsNullVISIBLEINVISIBLE);
            this.ivThird.setVisibility(fanRankIsNullINVISIBLEVISIBLE);
            bindingadapters.ImageBindingAdapters.loadImage(this.ivAvatar, fanRankAvatar, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.ic_topup_fans_ph));
            // The background takes the two panel colors chosen from the null check; every other
            // argument is fixed.
            bindingadapters.ThemeBindingAdapters.setBackgroundStates(this.mboundView3, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, panelFirstColor, panelSecondColor, 0, 0, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, fanRankLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, fanRankPrice);
            this.tvScore.setVisibility(fanRankIsNullINVISIBLEVISIBLE);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
