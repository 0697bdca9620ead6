/*
 * Abstract binding for a bookmark row. It holds three text views and the Bookmark being shown, and
 * leaves to a subclass's setViewModel how that Bookmark fills the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dao.Bookmark;

public abstract class BookmarkBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    public BookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Bindable
    public Bookmark viewModel;

    /**
     * Null is accepted, so an implementation has to cope with a row that has no Bookmark.
     */
    public abstract void setViewModel(@Nullable Bookmark viewModel);

}
