/*
 * Abstract binding for a screen that pairs an included toolbar binding with a DWebView. The
 * constructor only stores both views and leaves variables and rebinding to subclasses and the
 * ViewDataBinding base.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.widget.bridge.DWebView;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final DWebView webView;

    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbarBinding, DWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.webView = webView;
    }

}
