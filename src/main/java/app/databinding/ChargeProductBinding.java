/*
 * Holds the views of a product row for data binding: seven text views captured once at
 * construction plus a bindable product reference. A concrete subclass implements setProduct to
 * store the product and push its values into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.ChargeProductBean;

public abstract class ChargeProductBinding extends ViewDataBinding {
    @Bindable
    public ChargeProductBean mProduct;
    @NonNull
    public final TextView tvBadge;
    @NonNull
    public final TextView tvBonus;
    @NonNull
    public final TextView tvCoins;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTag;

    public ChargeProductBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName, TextView tvPrice, TextView tvCoins
        , TextView tvBonus, TextView tvDiscount, TextView tvTag
        , TextView tvBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvCoins = tvCoins;
        this.tvBonus = tvBonus;
        this.tvDiscount = tvDiscount;
        this.tvTag = tvTag;
        this.tvBadge = tvBadge;
    }

    public abstract void setProduct(@Nullable ChargeProductBean Product);
}
