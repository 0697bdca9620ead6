/*
 * Abstract binding for a gift-history row that keeps an icon and three text views handed to its
 * constructor and exposes a bindable GiftHistoryBean item for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.GiftHistoryBean;

public abstract class GiftHistoryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView icon;

    @Bindable

    public GiftHistoryBean item;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView amount;

    static {
        DEFAULT_VALUE = 0;
    }

public GiftHistoryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView title, TextView subtitle, TextView amount) {
                super(bindingComponent,root,localFieldCount);
this.icon=icon;
this.title=title;
this.subtitle=subtitle;
this.amount=amount;
   }

/**
 * Concrete subclasses bind the given entry, which may be null, to the icon and texts.
 */
public abstract void setItem(@Nullable GiftHistoryBean item);

}
