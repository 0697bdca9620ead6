/*
 * Abstract binding for one top-up product row: it keeps the row's seven text views as final fields
 * and a bindable ChargeProductBean that a concrete subclass binds through setItem. The constructor
 * forwards component, root and local field count to ViewDataBinding before storing the views.
 * inflate builds the binding from the item_topup_item layout through DataBindingUtil, which
 * returns the concrete binding class for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChargeProductBean;

public abstract class ChargeProductItemBinding3 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView price;

    @Bindable

    public ChargeProductBean item;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView originalPrice;

    @NonNull
    public final TextView bonus;

    @NonNull
    public final TextView tag;

    @NonNull
    public final TextView unit;

    static {
        DEFAULT_VALUE = 0;
    }

public ChargeProductItemBinding3(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView price, TextView title, TextView subtitle, TextView originalPrice, TextView bonus, TextView tag, TextView unit) {
                super(bindingComponent,root,localFieldCount);
this.price=price;
this.title=title;
this.subtitle=subtitle;
this.originalPrice=originalPrice;
this.bonus=bonus;
this.tag=tag;
this.unit=unit;
   }

/**
 * Concrete subclasses bind the given product, which may be null, to the row's views.
 */
public abstract void setItem(@Nullable ChargeProductBean item);


    /** Inflates item_topup_item, one top-up product row. */
    @NonNull
    public static ChargeProductItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_topup_item, root, attachToRoot);
    }
}
