/*
 * Abstract base for the loading layout binding; its constructor passes the binding component, root
 * view and observed-field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class LoadingBaseBinding extends androidx.databinding.ViewDataBinding {

    public LoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.progressindicator.CircularProgressIndicator pb
        , android.widget.TextView tvLoading
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
