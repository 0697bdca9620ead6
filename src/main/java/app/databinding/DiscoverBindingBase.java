/*
 * Holds typed references to a discover screen's views, set once by the constructor from views a
 * subclass supplies, plus two bindable variables that subclasses read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.DiscoverBean;

public abstract class DiscoverBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LoadingBaseBinding listView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ItemTitleBinding infoView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView topButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView footerText;

    /**
     * Called by a subclass after it has mapped the layout; each stored view argument goes into its
     * matching final field after the base constructor runs.
     */
    public DiscoverBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout contentLayout
        , ConstraintLayout rootLayout
        , ImageView topButton
        , ImageView closeButton
        , ItemTitleBinding infoView
        , LoadingBaseBinding listView
        , Space playTipIcon
        , TextView titleText
        , TextView subtitleText
        , ImageView iconView
        , TextView footerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.topButton = topButton;
        this.closeButton = closeButton;
        this.infoView = infoView;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.footerText = footerText;
    }
    /**
     * Public and bindable; this class never assigns it or mPosition below, so both stay null until
     * a subclass or caller sets them.
     */
    @Bindable
    public SingleLiveEvent<DiscoverBean> mDiscoverEvent;
    @Bindable
    public Integer mPosition;
}
