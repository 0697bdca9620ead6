/*
 * Binds two click listeners onto a bar layout with Android data binding. setVariable sends each
 * known variable id to setOnCloseClick or setOnSignClick, and each setter stores its listener,
 * sets a bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock. It wraps each non-null listener in a reusable forwarder and attaches it to
 * footerLayout or signContainer. On a full invalidation it also applies fixed background styling.
 * The bits are 0x1 for the close listener, 0x2 for the sign listener and 0x4 for a full rebind.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;

import bindingadapters.ThemeBindingAdapters;
import app.notification.ListenerBindingAdapter;

public class BottomBarBinding extends WelfareBinding2 {
    /**
     * Maps view ids to their slots in the array that mapBindings fills; slots 4 to 11 are found by
     * id, while slots 0 to 3 are found through the views' binding tags, which the constructor
     * clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first non-null listener and then reused, so later rebinds only swap
     * the wrapped value instead of allocating a new listener.
     */
    public SignClickHandlerForwarder signClickHandlerForwarder;
    public SignClickListenerForwarder signClickListenerForwarder;
    /**
     * Pending-change bitmask, read and written only inside synchronized(this); it starts as -1 and
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline1, 4);
        sViewsWithIds.put(R.id.ivW1, 5);
        sViewsWithIds.put(R.id.tv2, 6);
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.tv1, 8);
        sViewsWithIds.put(R.id.bottomViewLeft, 9);
        sViewsWithIds.put(R.id.bottomViewRight, 10);
        sViewsWithIds.put(R.id.bottomView, 11);
    }

    public BottomBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, covering every index from 0 to 11 that the private constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private BottomBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (View) bindings[11]
                , (View) bindings[9]
                , (View) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (Guideline) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (View) bindings[1]
        );
        this.dirtyFlags = -1;
        this.signContainer.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.spacer.setTag(null);
        // setRootTag runs before invalidateAll so the first scheduled bind works on a root already
        // linked to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR drops any pending 0x1 or 0x2 bit, but 0x4 lies
            // inside both masks 0x5 and 0x6, so executeBindings still rebinds both listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false for an unknown id tells the caller this layout has no such variable;
        // disagreeClick maps to the close handler and agreeClick to the sign handler.
        boolean variableSet = true;
        if (BR.disagreeClick == variableId) {
            setOnCloseClick((View.OnClickListener) variable);
        } else if (BR.agreeClick == variableId) {
            setOnSignClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnCloseClick(@Nullable View.OnClickListener SignClickHandler) {
        this.mCloseClickHandler = SignClickHandler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setOnSignClick(@Nullable View.OnClickListener SignClickListener) {
        this.mSignClickHandler = SignClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so no field notification can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the bits in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener signClickHandler = this.mCloseClickHandler;
        View.OnClickListener signClickListener = this.mSignClickHandler;
        SignClickListenerForwarder listenerForwarder = null;
        // Mask 0x5 is the close bit or the full-rebind bit.
        long handlerDirty = dirtyFlags & 0x5L;
        SignClickHandlerForwarder handlerForwarder;

        // the listeners are wrapped in reusable forwarders; a null listener clears the click
        if (handlerDirty != 0 && signClickHandler != null) {
            handlerForwarder = this.signClickHandlerForwarder;
            if (handlerForwarder == null) {
                handlerForwarder = new SignClickHandlerForwarder();
                this.signClickHandlerForwarder = handlerForwarder;
            }
            handlerForwarder.value = signClickHandler;
        } else {
            handlerForwarder = null;
        }
        // Mask 0x6 is the sign bit or the full-rebind bit.
        long listenerDirty = dirtyFlags & 0x6L;
        if (listenerDirty != 0 && signClickListener != null) {
            listenerForwarder = this.signClickListenerForwarder;
            if (listenerForwarder == null) {
                listenerForwarder = new SignClickListenerForwarder();
                this.signClickListenerForwarder = listenerForwarder;
            }
            listenerForwarder.value = signClickListener;
        }
        if (listenerDirty != 0) {
            ListenerBindingAdapter.setOnClick(this.signContainer, listenerForwarder);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // These styles depend on no variable, so they are applied only when the full-rebind
            // bit is present.
            ThemeBindingAdapters.setBackgroundStates(this.signContainer, -15393489, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.footerLayout, -1710619, 0, 0, 0, 0, 0, 0, 0.0F, 0, 4, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.spacer, -1, 0, 0, 0, 0, 0, 0, 0.0F, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, null);
        }
        if (handlerDirty != 0) {
            ListenerBindingAdapter.setOnClick(this.footerLayout, handlerForwarder);
        }
    }

    /**
     * Delegates to value; this forwarder is handed to the view only after value has been set to a
     * non-null listener.
     */
    public static class SignClickListenerForwarder implements View.OnClickListener {
        public View.OnClickListener value;

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    public static class SignClickHandlerForwarder implements View.OnClickListener {
        public View.OnClickListener value;

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
