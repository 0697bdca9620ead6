package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the reader's cover page binding (view_read_cover): the app logo, the background, the
 * book cover, its author and its name.
 */
public abstract class BookCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appName;

    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView bookNameText;

    public BookCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appName,
            View bgView, ImageView coverImage, TextView authorText, TextView bookNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appName = appName;
        this.bgView = bgView;
        this.coverImage = coverImage;
        this.authorText = authorText;
        this.bookNameText = bookNameText;
    }
}
