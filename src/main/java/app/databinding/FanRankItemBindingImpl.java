/*
 * Fills one fan-rank slot from a FanRankBean and treats a null bean as a vacant slot. A filled
 * slot shows the rank drawable, the avatar on rankBadge, and the price in rankNumber with the
 * coins label. A vacant slot hides rankIcon, rankIconThird and rankNumber, shows rankIconSecond,
 * switches the label to the vacant string, and picks the other pair of background ints for
 * rankLayout. Bit 0x2 marks a new item and 0x8 a full invalidation, and every view setter is gated
 * on their union, 0xa.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ImageBindingAdapters;
import bindingadapters.ThemeBindingAdapters;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.FanRankBean;

public class FanRankItemBindingImpl extends FanRankBinding2 {

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rankLayout;

    public FanRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight views are mapped: index 0 is the root, 3 is rankLayout, and the rest go to the
        // superclass in the order 1, 2, 5, 4, 7, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private FanRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[4], (TextView) bindings[7], (TextView) bindings[6]);
        this.rankIcon.setTag(null);
        this.rankIconSecond.setTag(null);
        this.rankIconThird.setTag(null);
        this.rankBadge.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rankLayout = (ConstraintLayout) bindings[3];
        this.rankLayout.setTag(null);
        this.rankText.setTag(null);
        this.rankNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String fanRankAvatar = null;
        String fanRankPrice = null;
        boolean fanRankEmpty = false;
        FanRankBean fanRank = this.mFanRank;
        int ivGONEViewVISIBLE = 0;
        int ivGONEViewVISIBLE1 = 0;
        Drawable ivGONEViewVISIBLE2 = null;
        int rankIconSecondVisibility = 0;
        String rankNumberAndroidStringRankVacantRankNumberAndroidStringRankCoins = null;
        int rankLayoutAndroidColorFFF0F2F7ColorFFF9E9DE = 0;
        boolean fanRankEmpty1 = false;


        if ((dirtyFlags & 0xaL) != 0) {


            // a slot without a bean is shown as vacant
            fanRankEmpty = fanRank == null ? true : false;

                fanRankEmpty1 = fanRankEmpty;
            if ((dirtyFlags & 0xaL) != 0) {
                // The extra bits only record, in the local copy, which branch was taken. The
                // avatar and price reads below test 0x100 and 0x40, which are set only for a
                // filled slot.
                if (fanRankEmpty1) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (fanRankEmpty1) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }


            if (fanRank != null) {
                // read fanRank.rankRes()
                ivGONEViewVISIBLE2 = fanRank.rankRes();
            }

            // Both background ints are chosen by vacancy and passed into setBackgroundStates for
            // rankLayout below.
            ivGONEViewVISIBLE1 = (fanRankEmpty1) ? -394759 : -459777;

            // read fanRank.empty ? View.INVISIBLE : View.VISIBLE
            ivGONEViewVISIBLE = (fanRankEmpty1) ? View.INVISIBLE : View.VISIBLE;

            rankLayoutAndroidColorFFF0F2F7ColorFFF9E9DE = (fanRankEmpty1) ? -986896 : -2296065;

            // Looked up from rankText's resources: the vacant string for an empty slot, the coins
            // string otherwise.
            rankNumberAndroidStringRankVacantRankNumberAndroidStringRankCoins = this.rankText.getResources().getString(fanRankEmpty1 ? R.string.topup_fans_vacant : R.string.topup_fans_coins);

            // read fanRank.empty ? View.VISIBLE : View.INVISIBLE
            rankIconSecondVisibility = (fanRankEmpty1) ? View.VISIBLE : View.INVISIBLE;
        }
        // Reached only for a filled slot, since only that branch sets 0x100. For example, after an
        // item is set the flags become 0x2, then gain 0x100 and 0x40, so both avatar and price are
        // read.
        if ((dirtyFlags & 0x100L) != 0) {

                if (fanRank != null) {
                    // read fanRank.avatar
                    fanRankAvatar = fanRank.getAvatar();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (fanRank != null) {
                    // read fanRank.price
                    fanRankPrice = fanRank.getPrice();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // vacant slots show neither avatar nor price
            if (fanRankEmpty1) {
                // Empty strings rather than null go to the setters, so rankNumber's text is
                // cleared.
                fanRankPrice = "";
                fanRankAvatar = "";
            }
        } else {
            // These values are used only inside the 0xa branch, so the nulls here never reach a
            // view.
            fanRankPrice = null;
            fanRankAvatar = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rankIcon.setVisibility(ivGONEViewVISIBLE);
            ImageBindingAdapters.loadImage(this.rankIcon, null, ivGONEViewVISIBLE2, null);
            this.rankIconSecond.setVisibility(rankIconSecondVisibility);
            this.rankIconThird.setVisibility(ivGONEViewVISIBLE);
            // The badge receives the avatar string, with ic_topup_fans_ph passed as the last
            // argument of loadImage.
            ImageBindingAdapters.loadImage(this.rankBadge, fanRankAvatar, null, AppCompatResources.getDrawable(this.rankBadge.getContext(), R.drawable.ic_topup_fans_ph));
            ThemeBindingAdapters.setBackgroundStates(this.rankLayout, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 4, 0, 0, 0, 0, rankLayoutAndroidColorFFF0F2F7ColorFFF9E9DE, ivGONEViewVISIBLE1, 0, 0, null);
            TextViewBindingAdapter.setText(this.rankText, rankNumberAndroidStringRankVacantRankNumberAndroidStringRankCoins);
            this.rankNumber.setVisibility(ivGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.rankNumber, fanRankPrice);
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
            // 0x8 passes the 0xa gate, so a full invalidation re-applies every view setter even
            // when no item has been set.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.iconRes == variableId) {
            // accepted but not used by this layout
            Drawable drawableRes = (Drawable) variable;
        } else if (BR.item == variableId) {
            // The item id is handled inline rather than through a setter: the bean is stored and
            // bit 0x2 is set under the lock before the rebind is requested.
            this.mFanRank = (FanRankBean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(31);
            super.requestRebind();
        } else if (BR.coinStr == variableId) {
            // accepted but not used by this layout
            String rankText = (String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }
}
