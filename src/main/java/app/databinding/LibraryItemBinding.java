/*
 * Abstract binding for a library book row: it stores the cover and badge images and the title text
 * from its constructor and exposes a bindable LibraryBean item. inflate creates the binding from
 * item_library_book through DataBindingUtil, and a concrete subclass binds the item through
 * setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.LibraryBean;

public abstract class LibraryItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView cover;

    @Bindable

    public LibraryBean item;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

public LibraryItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView cover, ImageView badge, TextView title) {
                super(bindingComponent,root,localFieldCount);
this.cover=cover;
this.badge=badge;
this.title=title;
   }

/**
 * Concrete subclasses bind the given book, which may be null, to the cover, badge and title.
 */
public abstract void setItem(@Nullable LibraryBean item);


    /**
     * Inflates the item_library_book row and returns its binding.
     */
    @NonNull
    public static LibraryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_library_book, root, attachToRoot);
    }
}
