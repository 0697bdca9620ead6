/*
 * Declares the binding base for a welfare screen. It holds two bindable inputs, a recycler adapter
 * and a WelfareViewModel, plus final references to the container, icon, progress layout, recycler,
 * a set of text views and three constraint sections. The setters for both inputs are abstract, so
 * a subclass decides how they reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BaseRecyclerAdapter;

import com.garrivio.novelenders.ui.welfare.WelfareViewModel;
import com.garrivio.novelenders.widget.ReadProgressLayout;

public abstract class WelfareBinding extends ViewDataBinding {
    /**
     * Because it is assigned in a static block rather than at its declaration, this is not a
     * compile-time constant, so other classes read the field at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    @Bindable
    public BaseRecyclerAdapter mHeader;
    @Bindable
    public WelfareViewModel mWelfare;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ReadProgressLayout progressLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public WelfareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, ImageView checkIcon, ImageView copyIcon
        , ReadProgressLayout progressLayout, RecyclerView recyclerView, TextView tvCode
        , TextView tvName, TextView titleText, TextView subtitleText, TextView tvLabel
        , TextView countText, TextView descText, TextView noteText, TextView rulesText
        , TextView dateText, TextView timeText, TextView redeemText, TextView invitationText
        , ConstraintLayout topLayout, ConstraintLayout middleLayout, ConstraintLayout bottomLayout) {
        // The local field count is handed to ViewDataBinding before any field assignment, since
        // Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // iconImage is taken from the copyIcon argument, not from checkIcon.
        this.iconImage = copyIcon;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.descText = descText;
        this.noteText = noteText;
        this.rulesText = rulesText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setHeader(@Nullable BaseRecyclerAdapter Header);

    public abstract void setWelfare(@Nullable WelfareViewModel Welfare);

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView rulesText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout middleLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
}
