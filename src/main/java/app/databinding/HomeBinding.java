package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.headermodel.BannerClickEvent;
import app.headermodel.HeaderItem;
import app.reader.dialog.RecommendBannerAdapter;
import app.reader.dialog.RecommendBottomSheet;

import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.widget.Banner;

import java.util.List;

/**
 * Abstract holder for the views and variables of the home layout. A generated subclass supplies
 * the setters.
 */
public abstract class HomeBinding extends ViewDataBinding {
    @Bindable
    public MutableLiveData<DiscoverBean> mBeanLiveData;
    @Bindable
    public HeaderItem<BannerClickEvent> mPageData;
    @Bindable
    public HeaderItem<Integer> mPageIndex;
    /**
     * Field names and types do not line up: mHeaderInfo holds a RecommendBannerAdapter and
     * mTabInfo holds a RecommendListener.
     */
    @Bindable
    public RecommendBannerAdapter mHeaderInfo;
    @Bindable
    public RecommendBottomSheet.RecommendListener mTabInfo;
    @Bindable
    public List<DiscoverBean> mDiscoverList;

    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner, TextView titleText, TextView moreText
        , TextView sortText, TextView refreshText, TextView tagText
        , TextView emptyText, View topDivider, View bottomDivider) {
        // The super call must come first. Every final view field below must then be assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.titleText = titleText;
        this.moreText = moreText;
        this.sortText = sortText;
        this.refreshText = refreshText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setBeanLiveData(@Nullable MutableLiveData<DiscoverBean> BeanLiveData);

    public abstract void setPageData(@Nullable HeaderItem<BannerClickEvent> PageData);

    public abstract void setPageIndex(@Nullable HeaderItem<Integer> PageIndex);

    public abstract void setHeaderInfo(@Nullable RecommendBannerAdapter HeaderInfo);

    public abstract void setTabInfo(@Nullable RecommendBottomSheet.RecommendListener TabInfo);

    public abstract void setDiscoverList(@Nullable List<DiscoverBean> DiscoverList);

    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final TextView refreshText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
}
