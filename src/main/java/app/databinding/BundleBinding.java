/*
 * Binds a bundle offer header. The constructor maps seven view slots into the parent's fields plus
 * mboundView1, and invalidateAll sets the full-rebind flag 0x2. setVariable routes the goClick id
 * to setClickHandler, which stores the listener, sets flag 0x1 and requests a rebind.
 * executeBindings snapshots and clears the flags, wraps the listener in the cached ClickHandler
 * and attaches it to headerText. On a full rebind it also builds mboundView1's text with an inline
 * voucher icon and styles headerText.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrivio.novelenders.R;

import bindingadapters.ThemeBindingAdapters;
import app.notification.ListenerBindingAdapter;

public class BundleBinding extends HeaderBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bundleContainer, 3);
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.tvCurrencyCode, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
    }
    // views
    @NonNull
    public final TextView mboundView1;
    // variables
    @Nullable
    public ClickHandler clickHandler2;

    public BundleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 the bundle text, 2 headerText, and 3 to 6 are
        // located through the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private BundleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than goClick is reported with false so the caller can try elsewhere; a
        // variable of another type fails the cast.
        boolean variableSet = true;
        if (BR.goClick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // The listener is stored before the flag is set, so the pass that sees flag 0x1 also reads
        // this listener.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerObject = this.clickHandler;
        app.databinding.BundleBinding.ClickHandler clickHandlerObjectOnClickAndroidViewViewOnClickListener = null;
        // Mask 0x3 covers both the listener flag and the full-rebind flag, so the listener is
        // reattached on every full rebind as well.
        long clickHandlerFlags = dirtyFlags & 0x3L;

        // When the listener is null the wrapper stays null, and headerText receives null from
        // setOnClick below. One wrapper is kept across passes; only its target changes.
        if (clickHandlerFlags != 0 && clickHandlerObject != null) {
            // reuse the cached listener wrapper
            clickHandlerObjectOnClickAndroidViewViewOnClickListener = clickHandler2;
            if (clickHandlerObjectOnClickAndroidViewViewOnClickListener == null) {
                clickHandlerObjectOnClickAndroidViewViewOnClickListener = new app.databinding.BundleBinding.ClickHandler();
                clickHandler2 = clickHandlerObjectOnClickAndroidViewViewOnClickListener;
            }
            clickHandlerObjectOnClickAndroidViewViewOnClickListener.value = clickHandlerObject;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The voucher text fills the template's format argument, giving the full sentence that
            // the span is applied to.
            java.lang.String mboundView1Resources1 = "" + mboundView1.getResources().getString(R.string.subscribe_vip1_daily_vouchers);
            java.lang.String bundleText = String.format(mboundView1.getResources().getString(R.string.str_bundle2), mboundView1Resources1);
            SpannableString bundleSpannable = new SpannableString(bundleText);
            // the "$" in the text is replaced by the voucher icon
            int dollarIndex = bundleText.indexOf("$");
            // The span covers exactly one character; for example, a "$" at index 5 is drawn as the
            // icon over the range 5 to 6.
            bundleSpannable.setSpan(new ImageSpan(mboundView1.getContext(), R.drawable.vc_topfan_sub_voucher), dollarIndex,
                    dollarIndex + 1, android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mboundView1.setText(bundleSpannable);
            // headerText is styled only on a full rebind, not when just the listener changes.
            ThemeBindingAdapters.setBackgroundStates(this.headerText, -799, 0, 0, 0, 0, 0, 0, 0.0F, 0, 25, 0, 0, 0, 0, 0, 0, 0, 0,
                    null);
        }
        if (clickHandlerFlags != 0) {
            ListenerBindingAdapter.setOnClick(this.headerText, clickHandlerObjectOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener{
        public android.view.View.OnClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is assigned in executeBindings before this wrapper is handed to headerText, so
            // the click is forwarded to the listener set through setClickHandler.
            this.value.onClick(arg0); 
        }
    }
}
