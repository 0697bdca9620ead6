/*
 * Declares the bindable parts of the foot_top_up layout: its divider and title views and a
 * TopupActivity.ClickHandler kept in mItem. The inflate method goes through DataBindingUtil, which
 * builds the concrete subclass that implements setItem.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.ui.topup.TopupActivity;

public abstract class FootTopUpBinding extends ViewDataBinding {

    /**
     * Set once in the static block and not changed after that.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected TopupActivity.ClickHandler mItem;

    static {
        DEFAULT_VALUE = 0;
    }

/**
 * Only divider and titleText are stored. The other three TextView arguments are not kept in any
 * field of this class.
 */
public FootTopUpBinding(Object bindingComponent, View root, int localFieldCount, View divider, TextView titleText, TextView textView, TextView textView1, TextView textView2) {
                super(bindingComponent,root,localFieldCount);
this.divider=divider;
this.titleText=titleText;
   }

/**
 * An implementation has to store the handler in mItem, because getItem only ever returns that
 * field.
 */
public abstract void setItem(@Nullable TopupActivity.ClickHandler item);

    @Nullable
    public TopupActivity.ClickHandler getItem() {
        return mItem;
    }

    /** Inflates foot_top_up, the notes under the top-up product list. */
    @NonNull
    public static FootTopUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only to work out layout parameters, and the
        // view is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.foot_top_up, root, attachToRoot);
    }

}
