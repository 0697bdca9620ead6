/*
 * Abstract data-binding base for a layout built around one Banner view. It has bindable variables
 * for a list of SeriesBean items and a SeriesBannerAdapter, which a subclass uses when it binds
 * the banner.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.discover.SeriesBannerAdapter;

import com.garrivio.novelenders.pojo.video.SeriesBean;
import com.youth.banner.Banner;

import java.util.List;

public abstract class SeriesBannerBinding extends ViewDataBinding {

    @NonNull
    public final Banner bannerView;

    @Bindable
    public List<SeriesBean> mSeriesList;

    @Bindable
    public SeriesBannerAdapter mItemModel;


    public SeriesBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Banner bannerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }
}
