/*
 * Binds the top-up summary header. On a full invalidation it styles the root, content, label,
 * value and voucher views and attaches the container's click listener. Whenever the bound
 * subscription LiveData changes, it shows or hides the container. Setters and LiveData callbacks
 * only set bits in dirtyFlags and request a rebind, and executeBindings later reads and clears
 * those bits and updates just the views they cover: 0x1 tracks the subscription LiveData, 0x2 the
 * click handler and 0x4 a full invalidation. A click on the container reads the handler at click
 * time and either opens the Play subscription page or starts a new order through ChargeUtils.
 */
package app.databinding;

import com.garrivio.novelenders.BR;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.topup.DismissLoadingAction;
import com.garrivio.novelenders.ui.topup.LaunchPayAction;
import com.garrivio.novelenders.ui.topup.RetainPromptAction;
import com.garrivio.novelenders.ui.topup.ShowLoadingAction;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.safedk.android.utils.Logger;

import billing.handlers.ChargeUtils;
import bindingadapters.ThemeBindingAdapters;
import callback.ClickListener;
import click.ClickBindingAdapters;
import databinding.HeadTopUpBinding;
import kotlin.jvm.internal.Ref;

public class TopupSummaryBinding extends HeadTopUpBinding implements ClickListener.ClickCallback {

    // The container is hidden while subscribed holds true; null or false keeps it visible.

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTotal, 6);
        sViewsWithIds.put(R.id.tvTotalPrice, 7);
        sViewsWithIds.put(R.id.tvCalimNowTips, 8);
        sViewsWithIds.put(R.id.tvCoin, 9);
        sViewsWithIds.put(R.id.tvVoucher, 10);
        sViewsWithIds.put(R.id.tvDailyVoucherTips, 11);
        sViewsWithIds.put(R.id.tvDailyVoucher, 12);
        sViewsWithIds.put(R.id.ivTotal, 13);
        sViewsWithIds.put(R.id.tvCurrencyCode, 14);
        sViewsWithIds.put(R.id.tvPrice, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout voucherLayout;
    // OnClickCallbacks
    @Nullable
    public final android.view.View.OnClickListener clickListener;
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects 16 views into slots 0 to 15 of the bindings array and hands it to the private
     * constructor, which picks each view out by slot.
     */
    public TopupSummaryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private TopupSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base binding how many observable local fields this binding tracks: the
        // single LiveData registered under id 0 in setInfo. The other views go to the base class
        // by position.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags drops the binding markers once each tagged view has been looked up;
        // the views found by id in slots 6 to 15 get no such call.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[4];
        this.valueText.setTag(null);
        this.voucherLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.voucherLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Sets 0x4, which matches both the 0x5 and the 0x4 masks, so the first pass applies every
        // view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickProxy == variableId) {
            setItem((com.garrivio.novelenders.ui.topup.TopupActivity.ClickHandler) variable);
        }
        else if (BR.isSubs == variableId) {
            setInfo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Boolean> Subscribed) {
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) Subscribed);
        this.subscribed = Subscribed;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.garrivio.novelenders.ui.topup.TopupActivity.ClickHandler Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubscribed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 and returns true only for fieldId 0; any other field id leaves the flags unchanged
     * and returns false.
     */
    private boolean onChangeSubscribed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Subscribed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> subscribed = this.subscribed;
        java.lang.Boolean subscribedJavaLangBoolean = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSubscribedJavaLangBoolean = false;
        int subscribedViewGONEViewVISIBLE = 0;

        // Mask 0x5 means the subscription bit or a full invalidation. After only setInfo the flags
        // are 0x1, so visibility is recomputed and the 0x4 styling block is skipped. After only
        // setItem the flags are 0x2, and neither block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read subscribed.getValue()
                    subscribedJavaLangBoolean = (subscribed != null) ? subscribed.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(subscribed.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSubscribedJavaLangBoolean = androidx.databinding.ViewDataBinding.safeUnbox(subscribedJavaLangBoolean);
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxSubscribedJavaLangBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(subscribed.getValue()) ? View.GONE : View.VISIBLE
                    subscribedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSubscribedJavaLangBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // These calls take only constants and the final click listener, so they run on a full
        // invalidation and nowhere else.
        if ((dirtyFlags & 0x4L) != 0) {

            ThemeBindingAdapters.setBackgroundStates(this.rootLayout, -134432, 0, 0, 0, 0, 0, 0, 0f, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.contentLayout, -134432, 0, 0, 0, 0, 0, 0, 0f, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0, null);
                ClickBindingAdapters.bindClick(this.containerLayout, this.clickListener);
            ThemeBindingAdapters.setBackgroundStates(this.labelText, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 0, 6, 0, 6, -550813, -239514, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.valueText, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 0, 6, 0, 6, -550813, -239514, 0, 0, null);
            ThemeBindingAdapters.setBackgroundStates(this.voucherLayout, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0, 0, 0, 8, 8, -1986714, -5670876, 0, 0, GradientDrawable.Orientation.LEFT_RIGHT);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                this.containerLayout.setVisibility(subscribedViewGONEViewVISIBLE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.garrivio.novelenders.ui.topup.TopupActivity.ClickHandler presenter = this.presenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // The same holder instance is handed to LaunchPayAction below.
            Ref.ObjectRef<String> skuHolder = new Ref.ObjectRef<>();
            // The product id comes from ChargeUtils rather than from a bound variable. It is used
            // both in the Play link and as the order's goods id.
            skuHolder.element = ChargeUtils.getProductId();
            // The branch is chosen from the User disk cache, not from the bound subscription
            // LiveData that drives the container's visibility.
            if (User.getDiskCache().isSubs()) {
                // Existing subscribers are sent to their subscription page on Google Play.
                Intent intent = new Intent("android.intent.action.VIEW");
                Activity activity = presenter.getActivity();
                // The sku and package query parameters come from the product id and the presenter
                // activity's package name.
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions?sku="
                        + skuHolder.element + "&package=" + activity.getPackageName()));
                // setPackage limits which app can receive this VIEW intent to the Play Store
                // package.
                intent.setPackage("com.android.vending");
                safedkStartActivity(activity, intent);
            } else {
                // The order bean carries a fixed USD currency code, the product id and the price
                // reported by ChargeUtils.
                ChargeProductBean bean = new ChargeProductBean();
                bean.setCurrency_code("USD");
                bean.setGoodId(skuHolder.element);
                bean.setGoodPrice(ChargeUtils.getChargePrice());
                bean.setGoogleInit(new ObservableBoolean(true));
                // The same presenter call is typed as TopupActivity here, because its page tracker
                // is needed.
                TopupActivity activity = presenter.getActivity();
                // No book or chapter goes with a subscription order. The four callbacks are, in
                // order: order created (open the pay screen), no user, start and end of the
                // request; ChargeUtils.createOrder3 decides which fire.
                ChargeUtils.createOrder3(bean, 0, 0, 0,
                        activity.getPageTracker(),
                        new LaunchPayAction(activity, skuHolder),
                        new RetainPromptAction(activity),
                        new ShowLoadingAction(activity),
                        new DismissLoadingAction(activity));
            }
        }
    }

    /**
     * Writes a fixed log line first, then starts the activity. A null intent returns after the log
     * without starting anything.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
