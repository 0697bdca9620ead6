/*
 * Fills one reward-history row from a RewardHistoryBean. The content goes to the title, a prefix
 * string plus the price goes to the amount, and the creation time goes to the date. setReward
 * records a change as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and writes only the views the bits cover. Bit 0x1 marks a new
 * bean and 0x2 a full rebind, which also applies the root background.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.RewardHistoryBean;

import bindingadapters.ThemeBindingAdapters;

public class RewardHistoryItemBinding extends RewardHistoryBinding  {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * mapBindings collects the four bound views into an array by index, which the private
     * constructor then casts: 0 is the root, 1 the title, 3 the amount and 2 the date.
     */
    public RewardHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RewardHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvAmount.setTag(null);
        this.tvDate.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass sets the background as well as the
        // three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2. That is
                // enough, because the checks in executeBindings test 0x3 and 0x2, and 0x2 alone
                // matches both.
                mDirtyFlags = 0x2L;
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
        // Only the item id is accepted. Any other id returns false, so the caller can tell the
        // variable was not taken.
        if (BR.item == variableId) {
            setReward((RewardHistoryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReward(@Nullable RewardHistoryBean Reward) {
        this.reward = Reward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this row, so there is no change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javarewardpreBtxt = null;
        java.lang.String rewardCreatedAt = null;
        java.lang.Object rewardPrice = null;
        com.garrivio.novelenders.pojo.RewardHistoryBean reward = this.reward;
        java.lang.String rewardContent = null;
        java.lang.String tvAmountandroidStringRewardpreBtxtRewardPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, title and date stay null, and the price stays null too, so the
                // amount text becomes the prefix followed by the four letters null.
                if (reward != null) {
                    rewardCreatedAt = reward.getCreatedAt();
                    rewardContent = reward.getContent();
                    rewardPrice = reward.getPrice();
                }

                javarewardpreBtxt = tvAmount.getResources().getString(R.string.reward_pre_txt);
                // Concatenation uses the price's string form; a price of 50 gives the prefix
                // followed by 50.
                tvAmountandroidStringRewardpreBtxtRewardPrice = javarewardpreBtxt + rewardPrice;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ThemeBindingAdapters.setBackgroundStates(this.rootLayout, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, rewardContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, tvAmountandroidStringRewardpreBtxtRewardPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, rewardCreatedAt);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
