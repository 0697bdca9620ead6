/*
 * Abstract data-binding base for a row with one TextView, nameView, and two bindable variables, an
 * AssociateBook and a keyword string, which a subclass reads when it runs its bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.pojo.AssociateBook;

public abstract class AssociateBookBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;

    @Bindable
    public AssociateBook mAssociateBook;
    @Bindable
    public String mKeyword;

    public AssociateBookBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
    }
}
