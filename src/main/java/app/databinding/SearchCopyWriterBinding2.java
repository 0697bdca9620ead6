/*
 * Declares the bound views and variables of a copy-writer search item: TextViews for content and
 * author, plus a page number and a SearchCopyWriterBean that subclasses receive through the two
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.SearchCopyWriterBean;

public abstract class SearchCopyWriterBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView authorText;
    // Fields for the abstract properties `pageNumber` and `copyWriter`
    @Bindable
    public Integer pageNumber;
    @Bindable
    public SearchCopyWriterBean copyWriter;

    /**
     * Stores the two views taken from the inflated layout; the bindable variables are left null
     * here.
     */
    public SearchCopyWriterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView contentText,
                                    TextView authorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.authorText = authorText;
    }

    /**
     * Setter abstracto para la variable 'pageNumber'.
     */
    public abstract void setPageNumber(@Nullable Integer pageNumber);
    /**
     * Setter abstracto para la variable 'copyWriter'.
     */
    public abstract void setCopyWriter(@Nullable SearchCopyWriterBean copyWriter);
}
