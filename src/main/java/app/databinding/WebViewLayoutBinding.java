/*
 * Binds a layout that holds an included toolbar and a DWebView. It has no binding expressions of
 * its own; its work is keeping the toolbar binding in step with it. A toolbar change sets bit 0x1
 * through onFieldChange, and invalidateAll sets 0x2 and also invalidates the toolbar.
 * executeBindings clears the bits and runs the toolbar's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.widget.bridge.DWebView;

public class WebViewLayoutBinding extends WebViewBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 contains include_toolbar, whose binding lands at index 1. The web
        // view, found by R.id.webView, lands at index 2.
        WebViewLayoutBinding.sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        WebViewLayoutBinding.sViewsWithIds.put(R.id.webView, 2);
    }

    public long dirtyFlags = -1;

    public WebViewLayoutBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, WebViewLayoutBinding.sIncludes, WebViewLayoutBinding.sViewsWithIds));
    }
    private WebViewLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One local field, index 0, stands for the toolbar binding.
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[1]
                , (DWebView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setContainedBinding(this.toolbarBinding);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A full rebind also resets the toolbar, so both are redrawn.
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner down, so the toolbar's observers use it too.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeToolbar(final ToolbarBinding Toolbar, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // No expression here reads the bits, so clearing them is enough; the toolbar then runs its
        // own pending bindings.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
