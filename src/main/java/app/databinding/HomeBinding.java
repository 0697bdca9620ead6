/*
 * Declares the binding base for a recommendation screen. It keeps the bindable inputs (a LiveData
 * of the current DiscoverBean, banner click and page index commands, the banner adapter, the
 * recommend listener and the discover list) alongside final references to the banner, text views
 * and dividers. The setters are abstract, so a subclass decides how each input reaches the views.
 * setModeState is the one concrete setter and only forwards to setPageData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import command.BannerClickEvent;
import command.BindingCommand;
import app.reader.dialog.RecommendBannerAdapter;
import app.reader.dialog.RecommendBottomSheet;

import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.widget.Banner;

import java.util.List;

public abstract class HomeBinding extends ViewDataBinding {
    @Bindable
    public MutableLiveData<DiscoverBean> beanLiveData;
    @Bindable
    public BindingCommand<BannerClickEvent> pageData;
    @Bindable
    public BindingCommand<Integer> pageIndex;
    /**
     * headerInfo holds a RecommendBannerAdapter and tabInfo holds a RecommendListener.
     */
    @Bindable
    public RecommendBannerAdapter headerInfo;
    @Bindable
    public RecommendBottomSheet.RecommendListener tabInfo;
    @Bindable
    public List<DiscoverBean> discoverList;

    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner, TextView tvAuthor, TextView tvBookName
        , TextView tvConfirm, TextView tvDescription, TextView tagText
        , TextView emptyText, View topDivider, View bottomDivider) {
        // The local field count goes to ViewDataBinding, which sizes its observable listener slots
        // from it. The view references are then assigned once, since they are final.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.tvAuthor = tvAuthor;
        this.tvBookName = tvBookName;
        this.tvConfirm = tvConfirm;
        this.tvDescription = tvDescription;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setBeanLiveData(@Nullable MutableLiveData<DiscoverBean> BeanLiveData);

    public abstract void setPageData(@Nullable BindingCommand<BannerClickEvent> PageData);

    /** The layout's banner click command as the recommendation sheet names it. */
    public void setModeState(@Nullable BindingCommand<BannerClickEvent> ModeState) {
        // Both names drive the same abstract setter, so setModeState and setPageData feed one
        // input.
        setPageData(ModeState);
    }

    public abstract void setPageIndex(@Nullable BindingCommand<Integer> PageIndex);

    public abstract void setHeaderInfo(@Nullable RecommendBannerAdapter HeaderInfo);

    public abstract void setTabInfo(@Nullable RecommendBottomSheet.RecommendListener TabInfo);

    public abstract void setDiscoverList(@Nullable List<DiscoverBean> DiscoverList);

    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvBookName;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
}
