/*
 * Abstract binding for an activity list item. It exposes a cover image and three text views as
 * final fields, holds the bound ActivityBean, and leaves to a subclass how that bean reaches the
 * views through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.welfare.ActivityBean;

public abstract class ActivityItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public ActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout activityWhole
        , ImageView activityCover
        , TextView priceText, TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = activityCover;
        this.priceText = priceText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Bindable
    public ActivityBean activity;

    public abstract void setActivity(@Nullable ActivityBean activity);

}
