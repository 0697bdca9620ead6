/*
 * Abstract base for a check-in item layout binding. It keeps the icon, title and subtitle views
 * that a concrete subclass passes in, and holds a bindable CheckinItemBean that the subclass sets
 * through setCheckinItem.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.garrivio.novelenders.pojo.CheckinItemBean;

public abstract class CheckinItemBinding3  extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @Bindable
    public CheckinItemBean mCheckinItem;

    public CheckinItemBinding3(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        ) {
        // localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setCheckinItem(@Nullable com.garrivio.novelenders.pojo.CheckinItemBean CheckinItem);
}
