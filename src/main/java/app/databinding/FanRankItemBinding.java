/*
 * Binds one fan-ranking row from a FanRankBean. setFanRank or invalidateAll raises a dirty bit and
 * requests a rebind, and executeBindings later snapshots and clears the bits, reads the bean once,
 * and pushes avatar, nickname, rank and price into the views. The rank decides the row's look:
 * ranks up to 3 show the image from rankRes, and higher ranks show the number as text.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.FanRankBean;

import bindingadapters.ImageBindingAdapters;

public class FanRankItemBinding extends FanRankItemBindingBase  {

    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView5;

    /**
     * Maps the inflated hierarchy into six slots, indices 0 to 5, found by tag because neither an
     * include table nor an id table is passed.
     */
    public FanRankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    /**
     * Slots 3, 1 and 4 go to the base-class views, slot 0 is the root ConstraintLayout, and slots
     * 2 and 5 are kept in this class.
     */
    private FanRankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (TextView) bindings[4]
                );
        // mapBindings has already located each view, so the tags it read are cleared.
        this.avatarView.setTag(null);
        this.mboundView1.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nicknameText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single full-refresh bit and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because 0x8 falls inside the 0xa mask
                // that executeBindings checks, so every view is rewritten anyway.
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
        // Ids are compared against BR constants; an id matching none of the three returns false,
        // so the caller can tell that this layout lacks that variable.
        if (BR.iconRes == variableId) {
            // accepted, but not used by any binding
            Drawable avatar = (Drawable) variable;
        }
        else if (BR.item == variableId) {
            setFanRank((com.garrivio.novelenders.pojo.FanRankBean) variable);
        }
        else if (BR.coinStr == variableId) {
            // accepted, but not used by any binding
            String rankText = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFanRank(@Nullable com.garrivio.novelenders.pojo.FanRankBean FanRank) {
        // The bean is stored before the bit is raised, so a bind that sees 0x2 also reads the new
        // bean.
        this.mFanRank = FanRank;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * The local field count passed to the base class is 0, so no observable is registered and
     * there is nothing to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter running during this bind sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fanRankPrice = null;
        java.lang.String fanRankPriceFan = null;
        // Read once, so the whole pass uses one bean even if setFanRank replaces it midway.
        com.garrivio.novelenders.pojo.FanRankBean fanRank = mFanRank;
        java.lang.String rankText = null;
        boolean fanRankRankGt3 = false;
        java.lang.String fanRankNickName = null;
        android.graphics.drawable.Drawable fanRankRankRes = null;
        int fanRankRank = 0;
        java.lang.String fanRankAvatar = null;
        int fanRankRankGt3MboundView2AndroidViewVisibleMboundView2AndroidViewInvisible = 0;
        int fanRankRankGt3MboundView4AndroidViewInvisibleMboundView4AndroidViewVisible = 0;

        // 0xa combines 0x2 (new bean) and 0x8 (full refresh); either one recomputes every value in
        // this block.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null bean the defaults stand: rank 0 gives rankText "0" and takes the
                // not-above-3 branch, while avatar, nickname and rank drawable stay null.
                if (fanRank != null) {
                    // read fanRank.rank
                    fanRankRank = fanRank.getRank();
                    // read fanRank.avatar
                    fanRankAvatar = fanRank.getAvatar();
                    // read fanRank.nickName
                    fanRankNickName = fanRank.getNickName();
                    // read fanRank.rankRes()
                    fanRankRankRes = fanRank.rankRes();
                    // read fanRank.price
                    fanRankPriceFan = fanRank.getPrice();
                }


                // read fanRank.rank > 3
                fanRankRankGt3 = (fanRankRank) > (3);
                // read "" + fanRank.rank
                rankText = "" + fanRankRank;
                // read fanRank.price + " "
                fanRankPrice = androidx.appcompat.view.ValueJoiner.join(fanRankPriceFan, " ");
        if((dirtyFlags & 0xaL) != 0) {
            if(fanRankRankGt3) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0xaL) != 0) {
            if(fanRankRankGt3) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }

        // read fanRank.rank > 3 ? View.VISIBLE : View.INVISIBLE
        fanRankRankGt3MboundView2AndroidViewVisibleMboundView2AndroidViewInvisible = ((fanRankRankGt3) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        // read fanRank.rank <= 3 ? View.VISIBLE : View.INVISIBLE
        fanRankRankGt3MboundView4AndroidViewInvisibleMboundView4AndroidViewVisible = ((fanRankRankGt3) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        // read fanRank.price + " " + @string/coins_str
        fanRankPrice = android.support.v4.media.TextBuilderStart.startWith(fanRankPrice)
                .append(this.mboundView5.getResources().getString(R.string.coins_str)).toString();
            }
        // Uses the same mask as the computation block, so views are written only in passes that
        // recomputed their values.
        if ((dirtyFlags & 0xaL) != 0) {



                // The avatar URL goes in with a placeholder drawable as the last argument; with no
                // bean the URL is null but is still passed.
                ImageBindingAdapters.loadImage(this.avatarView, fanRankAvatar, null, AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.ic_topup_fans_ph));
                // Example: rank 2 is not above 3, so this image view is VISIBLE and mboundView2 is
                // INVISIBLE; rank 7 flips both, and "7" shows as text.
                this.mboundView1.setVisibility(fanRankRankGt3MboundView4AndroidViewInvisibleMboundView4AndroidViewVisible);
                // For the medal image the URL argument is null and the drawable from rankRes is
                // supplied instead.
                ImageBindingAdapters.loadImage(this.mboundView1, null, fanRankRankRes, null);
                TextViewBindingAdapter.setText(this.mboundView2, rankText);
                this.mboundView2.setVisibility(fanRankRankGt3MboundView2AndroidViewVisibleMboundView2AndroidViewInvisible);
                TextViewBindingAdapter.setText(this.mboundView5, fanRankPrice);
                TextViewBindingAdapter.setText(this.nicknameText, fanRankNickName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): fanRank
        flag 3 (0x8L): null
        flag 4 (0x10L): fanRank.rank > 3 ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): fanRank.rank > 3 ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): fanRank.rank <= 3 ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): fanRank.rank <= 3 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
