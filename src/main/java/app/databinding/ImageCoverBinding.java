/*
 * Abstract binding holder whose constructor passes the component, root and local field count to
 * ViewDataBinding and keeps the AppCompatImageView icon as its single view field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageCoverBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivIcon;

    public ImageCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutRoot,
                                ImageView ivCover, AppCompatImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }
}
