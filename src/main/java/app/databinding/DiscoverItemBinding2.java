/*
 * Abstract binding for a discover item: it keeps two ImageViews as final references and declares a
 * bindable DiscoverBean, forwarding component, root and field count to ViewDataBinding; subclasses
 * implement setDiscover, which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.DiscoverBean;

public abstract class DiscoverItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;

    @Bindable
    public DiscoverBean mDiscover;

    public DiscoverItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFirst, ImageView ivSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
    }
    public abstract void setDiscover(@Nullable DiscoverBean discover);
}
