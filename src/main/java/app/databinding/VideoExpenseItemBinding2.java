/*
 * Binds one video expense row from a VideoExpenseBean: an episode label formatted from the sort
 * id, the date, a price line, a red-envelope note shown only when the count is above zero, and the
 * video name. setItem stores the bean, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2 for a full rebind. executeBindings copies and clears the bits and derives every string
 * from the bean in one step. It styles the container background only on a full rebind, and writes
 * the texts and note visibility when either bit is set.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ThemeBindingAdapters;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.video.VideoExpenseBean;

public class VideoExpenseItemBinding2 extends VideoExpenseItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // ivGift has an id but no binding expression. Mapping it to index 6 lets mapBindings hand
        // it over as a view reference.
        VideoExpenseItemBinding2.sViewsWithIds.put(R.id.ivGift, 6);
    }

    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView episodeIndexView;
    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind. It starts with all bits set
     * until the constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = -1;

    public VideoExpenseItemBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Seven entries: indices 0 to 5 come from binding tags, and 6 comes from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VideoExpenseItemBinding2.sViewsWithIds));
    }

    private VideoExpenseItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        // The root ConstraintLayout and the episode index view are kept in this class; the other
        // views go to the superclass constructor.
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.episodeIndexView = (TextView) bindings[3];
        this.episodeIndexView.setTag(null);
        this.dateText.setTag(null);
        this.amountText.setTag(null);
        this.noteText.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Delegates to setItem, so both paths set the dirty bit and notify the same way.
            setItem((VideoExpenseBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable final VideoExpenseBean Bean) {
        this.item = Bean;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final VideoExpenseBean item = this.item;
        final String androidStringVideoEpisodeIndexVideoExpenseSortId;
        final String androidStringItemRechargeHisVouchersRedEnvelope;
        final String androidStringRewardPreTxtPrice;
        final Object videoExpenseSortId;
        final int androidxDatabindingViewDataBindingSafeUnboxRedEnvelope;
        final String videoExpenseCreatedAt;
        final String videoExpenseVideoName;
        final Integer redEnvelope;
        final Integer price;

        int redEnvelopeViewAndroidInt0x8 = 0;
        // Mask 0x3 means a new item or a full rebind. With a null item, every value below is
        // derived from nulls.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                videoExpenseSortId = item.getSortId();
                videoExpenseCreatedAt = item.getCreatedAt();
                videoExpenseVideoName = item.getVideoName();
                redEnvelope = item.getRedEnvelope();
                price = item.getPrice();
            } else {
                videoExpenseSortId = null;
                videoExpenseCreatedAt = null;
                videoExpenseVideoName = null;
                redEnvelope = null;
                price = null;
            }


            // The sort id is passed as a format argument to the video_episode_index string.
            androidStringVideoEpisodeIndexVideoExpenseSortId = this.episodeIndexView.getResources().getString(R.string.video_episode_index, videoExpenseSortId);
            // safeUnbox turns a null red-envelope count into 0, so a missing value hides the note
            // instead of throwing.
            androidxDatabindingViewDataBindingSafeUnboxRedEnvelope = ViewDataBinding.safeUnbox(redEnvelope);
            // The count is appended after the item_recharge_his_vouchers prefix, and the price
            // line is built the same way after reward_pre_txt.
            androidStringItemRechargeHisVouchersRedEnvelope = this.noteText.getResources().getString(R.string.item_recharge_his_vouchers) + (redEnvelope);
            androidStringRewardPreTxtPrice = this.amountText.getResources().getString(R.string.reward_pre_txt) + (price);


            final boolean androidxDatabindingViewDataBindingSafeUnboxRedEnvelopeInt0 =
                    androidxDatabindingViewDataBindingSafeUnboxRedEnvelope > 0;
            // Records which visibility branch was taken in the local copy of the flags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxRedEnvelopeInt0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // For example, a count of 3 gives VISIBLE, while 0, a negative count or null gives
            // GONE.
            redEnvelopeViewAndroidInt0x8 = androidxDatabindingViewDataBindingSafeUnboxRedEnvelopeInt0 ? View.VISIBLE : View.GONE;
        } else {
            // When neither bit is set, nothing below writes the texts, so these nulls are never
            // shown.
            androidStringVideoEpisodeIndexVideoExpenseSortId = null;
            androidStringItemRechargeHisVouchersRedEnvelope = null;
            androidStringRewardPreTxtPrice = null;
            videoExpenseCreatedAt = null;
            videoExpenseVideoName = null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Background styling runs only on a full rebind; changing the item does not redo it.
            ThemeBindingAdapters.setBackgroundStates(this.containerLayout, -1, 0, 0, 0, 0, 0, 0, 0f, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.episodeIndexView, androidStringVideoEpisodeIndexVideoExpenseSortId);
            TextViewBindingAdapter.setText(this.dateText, videoExpenseCreatedAt);
            TextViewBindingAdapter.setText(this.amountText, androidStringRewardPreTxtPrice);
            TextViewBindingAdapter.setText(this.noteText, androidStringItemRechargeHisVouchersRedEnvelope);
            // Visibility is written in the same block as the texts, so a new item with no red
            // envelope hides a note left visible by the previous item.
            this.noteText.setVisibility(redEnvelopeViewAndroidInt0x8);
            TextViewBindingAdapter.setText(this.nameText, videoExpenseVideoName);
        }
    }
}
