/*
 * Abstract data-binding holder for one item layout: the constructor receives an already created
 * image view and text view and keeps them as final fields. The DiscoverBean shown by the layout is
 * supplied through setDiscover, whose body lives in a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.DiscoverBean;

public abstract class DiscoverItemBinding7 extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView titleText;

    @Bindable
    public DiscoverBean discover;

    public DiscoverItemBinding7(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
    }

    public abstract void setDiscover(@Nullable DiscoverBean discover);
}
