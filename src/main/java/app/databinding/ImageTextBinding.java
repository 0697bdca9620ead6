/*
 * Declares the views of an item with a cover image, an icon and a title as final fields, together
 * with bindable cover and title values whose setters are left to concrete subclasses.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    /**
     * These bindable values back the abstract setters below, and both setters accept null.
     */
    @Bindable
    public Drawable mCover;
    @Bindable
    public String mTitle;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverView, ImageView iconView, ImageView unlockIcon, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setCover(@Nullable Drawable cover);
}
