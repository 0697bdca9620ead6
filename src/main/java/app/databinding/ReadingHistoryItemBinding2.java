/*
 * Holds the five views of a reading-history row and the ReadingHistoryBean bound to it. A concrete
 * subclass supplies the views through the constructor and implements setItem to store the bean and
 * schedule the view update.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.ReadingHistoryBean;

/**
 * Views of one reading-history row (cover, read time, chapter, percentage, book name) and its
 * bound ReadingHistoryBean, assigned through setItem.
 */
public abstract class ReadingHistoryItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    /**
     * Written by the subclass's setItem and read by its binding pass. It stays null until setItem
     * is called.
     */
    @Bindable
    protected ReadingHistoryBean mItem;

    /**
     * Each view is stored in the field matching its argument position, so a subclass that passes
     * them in another order binds the wrong view. The constructor binds no data.
     */
    protected ReadingHistoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage, TextView titleText, TextView dateText, TextView amountText,
            TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    /**
     * Declared abstract, so each concrete row binding decides how the bean reaches the views.
     */
    public abstract void setItem(@Nullable ReadingHistoryBean item);
}
