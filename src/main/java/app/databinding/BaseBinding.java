/*
 * Abstract data-binding base that hands the binding component, root view and local field count
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

public BaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView degree) {
                super(bindingComponent,root,localFieldCount);
   }

}
