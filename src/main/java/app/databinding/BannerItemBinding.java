/*
 * Abstract binding for a banner item: it holds the bound ImageView and a bindable BannerBean
 * field, and leaves setBanner for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.BannerBean;

/**
 * The bound view is passed in by a subclass and stored final, so it is fixed for the life of the
 * binding.
 */
public abstract class BannerItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @Bindable
    public BannerBean mBanner;

    public BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setBanner(@Nullable BannerBean banner);
}
