/*
 * Binds one gift-history row from a GiftHistoryBean: gift picture, gift name, creation time, book
 * name and a reward line built from the price. setItem, directly or through setVariable, stores
 * the bean, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * reads the bean when either bit is set and applies the fixed background only on 0x2, so replacing
 * the item does not restyle the row.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.GiftHistoryBean;

public class ItemGiftHistoryBinding extends GiftHistoryItemBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView giftNameView;
    public long dirtyFlags = -1L;

    /**
     * Constructor de DataBinding.
     *
     * @param bindingComponent El componente raíz de binding
     * @param root Vista raíz del item
     */
    public ItemGiftHistoryBinding(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // No id map is passed, so all six slots of the array come from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemGiftHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // Extraer vistas usando bindings
        super(bindingComponent, root, 0,
                (ImageView) b[3],
                (TextView) b[2],
                (TextView) b[5],
                (TextView) b[1]
        );

        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) b[0];
        this.rootLayout.setTag(null);
        this.giftNameView = (TextView) b[4];
        this.giftNameView.setTag(null);
        this.amount.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);

        // invalidateAll runs only after every view is assigned, so the first pass can reach all of
        // them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setter para la variable 'giftHistory'.
     */
    @Override
    public void setItem(@Nullable GiftHistoryBean giftHistory) {
        // The field is written before the dirty bit is set, so a pass triggered by this call reads
        // the new bean.
        this.item = giftHistory;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 31 is announced to listeners on this binding before the rebind is scheduled.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Bind de datos a las vistas.
     */
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal;
        // These defaults remain when the item is null: price 0 and null strings, which are then
        // passed to the views and to loadImage.
        int gift_price = 0;
        java.lang.String giftHistoryGiftPic = null;
        java.lang.String giftHistoryCreatedAt = null;
        java.lang.String giftHistoryGiftName = null;
        java.lang.String giftHistoryBookName = null;
        java.lang.String rewardText = null;

        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0x0L;
        }
        GiftHistoryBean giftHistory = this.item;

        // Mask 0x3 is the item bit or the invalidate bit, so both a new item and the first pass
        // refresh the row.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            if (giftHistory != null) {
                giftHistoryGiftPic = giftHistory.getGiftPic();
                giftHistoryCreatedAt = giftHistory.getCreatedAt();
                giftHistoryGiftName = giftHistory.getGiftName();
                giftHistoryBookName = giftHistory.getBookName();
                gift_price = giftHistory.getPrice();
            }

            // The reward line is the reward_pre_txt string followed by the price: a price of 50
            // gives that prefix then "50", and a null item gives the prefix then "0".
            rewardText = this.subtitle.getResources().getString(R.string.reward_pre_txt) + gift_price;
        }

        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // Mapping: icon shows getGiftPic, giftNameView the gift name, amount the creation
            // time, subtitle the reward line and title the book name.
            bindingadapters.ImageBindingAdapters.loadImage(this.icon, giftHistoryGiftPic, null, null);
            TextViewBindingAdapter.setText(this.giftNameView, giftHistoryGiftName);
            TextViewBindingAdapter.setText(this.amount, giftHistoryCreatedAt);
            TextViewBindingAdapter.setText(this.subtitle, rewardText);
            TextViewBindingAdapter.setText(this.title, giftHistoryBookName);
        }

        // Only full invalidation restyles the root; all arguments are constants.
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            bindingadapters.ThemeBindingAdapters.setBackgroundStates(
                    this.rootLayout,
                    -1,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0.0F,
                    0,
                    8,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    0,
                    null
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Bit 0x2 alone is enough for a full refresh, because the text block's mask 0x3 contains it
     * and the background block tests it directly.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // This id must match the one passed to notifyPropertyChanged in setItem.
        if (BR.item == variableId) {
            setItem((com.garrivio.novelenders.pojo.GiftHistoryBean) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has only a default branch, so every field change is reported as not affecting
        // this binding.
        boolean ret = true;

        switch (localFieldId) {
            default:
                ret = false;
        }
        return ret;
    }

}
