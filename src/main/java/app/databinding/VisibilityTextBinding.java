/*
 * Binds three text views to a nullable Boolean and a status string. setEnabled (also reached by
 * BR.isRead) sets bit 0x1, which drives visibility. setStatusText (BR.title) sets 0x2, which fills
 * rightView. invalidateAll sets 0x4, which also applies the themed backgrounds. executeBindings
 * takes and clears the bits under the lock and touches only the views whose bits are set.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.ThemeBindingAdapters;

/**
 * Enabled shows leftView and hides statusView. Disabled does the reverse. The status string
 * goes to rightView.
 */
public class VisibilityTextBinding extends StatusTextBinding {


    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public VisibilityTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no id map: 0 is the root layout, and 1 to 3 are the text views handed to
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private VisibilityTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // initialize components
        this.statusView.setTag(null);
        this.leftView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightView.setTag(null);

        // invalidateAll sets only 0x4, which lies in both the 0x5 and 0x6 masks. The first pass
        // therefore also applies visibility from a null flag and a null status text.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    @Override
    public void setStatusText(@Nullable String StatusText) {
        this.statusText = StatusText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isEnabled = enabled;
        String isStatusText = statusText;
        int statusVisibility = 0;
        int enabledVisibility;

        // 0x5 means the flag changed (0x1) or a full invalidation happened (0x4). Example:
        // setEnabled(true) sets 0x1, giving statusView GONE and leftView VISIBLE. rightView keeps
        // its text because 0x1 does not match 0x6.
        if ((dirtyFlags & 0x5L) != 0L) {
            // safeUnbox turns null into false. A null flag therefore shows statusView and leaves
            // leftView INVISIBLE, which keeps its space where GONE would not.
            boolean enabled = ViewDataBinding.safeUnbox(isEnabled);
            if ((dirtyFlags & 0x5L) != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            // enabled ? View.GONE : View.VISIBLE
            statusVisibility = enabled ? View.GONE : View.VISIBLE;
            // enabled ? View.VISIBLE : View.INVISIBLE
            enabledVisibility = enabled ? View.VISIBLE : View.INVISIBLE;
        } else {
            // Unused when 0x5 is clear, since the setVisibility calls below share that same test.
            enabledVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.statusView.setVisibility(statusVisibility);
            this.leftView.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // These backgrounds depend on no variable, so they are applied only on full
            // invalidation.
            ThemeBindingAdapters.setBackgroundStates(this.statusView, -3612, -3355444, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.rootLayout, 268435455, -3355444, 0, -3355444, -3355444, 0, 0, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // Example: setStatusText("x") sets 0x2 and reaches this call without touching
            // visibility.
            TextViewBindingAdapter.setText(this.rightView, isStatusText);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so pending 0x1 or 0x2 bits are dropped. Nothing is
            // lost, because 0x4 passes both masks and rereads both fields.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The casts throw ClassCastException if a value of another type arrives under these ids.
        if (BR.isRead == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.title == variableId) {
            setStatusText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is ever reported as changed.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    // dirty flag
    public long mDirtyFlags = -1L;

}
