/*
 * Abstract binding that exposes a bindable CommentBottomSheet.CommentListener named viewModel and
 * forwards its constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.reader.dialog.CommentBottomSheet;

public abstract class ViewModelBinding extends ViewDataBinding {

    public static final int resourceId = 0;

    @Bindable
    public CommentBottomSheet.CommentListener viewModel;

    public ViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

}
