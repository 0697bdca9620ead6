/*
 * Builds the paywall shown on a locked reader page. It inflates the purchase layout, fills price,
 * balance and voucher text from the cached user and the chapter, and colors itself for the reader
 * theme. setData stores the chapter and calls refreshContent, which for a cached user starts the
 * ad cooldown countdown read from AppPrefs. setProducts wires the top-up product list into an
 * adapter and starts a PurchaseCountdownTimer for the latest product time limit. Redraws go out
 * through the listener, which must be a PageRefreshListener, and the context must be a
 * LifecycleOwner because the binding and LiveData observers are tied to it.
 */
package com.garrivio.novelenders.widget.read;

import app.analytics.Analytics;
import app.databinding.ChargeProductBinding;
import app.databinding.PurchaseBinding;
import app.discover.RecyclerItemClickListener;
import app.notification.AppPrefs;
import reader.ReaderSettings;

import adapter2.BaseBindingAdapter;

import bindingadapters.ErrorItemHolder;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.pojo.AdWatchTimesBean;
import com.garrivio.novelenders.pojo.ChapterContenBean;
import com.garrivio.novelenders.pojo.ChargeProductBean;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.read.ReadActivity;

import java.util.List;
import java.util.Objects;

public class PurchaseView extends FrameLayout {
    public PurchaseBinding binding;
    public ChapterContenBean chapter;
    public PurchaseListener listener;

    /**
     * Static, so one timer is shared by every PurchaseView; startAdCountdown cancels the previous
     * one before starting a new one.
     */
    public static CountDownTimer adCountDownTimer;
    /**
     * Its value must be set before a countdown runs, since startAdCountdown writes the remaining
     * seconds into its sleep time.
     */
    public MutableLiveData<AdWatchTimesBean> adWatchTimes = new MutableLiveData<>();
    /**
     * Each change triggers a page redraw through the listener; a false value while adUnlocking is
     * true makes startAdCountdown return early.
     */
    public MutableLiveData<Boolean> refreshSignal = new MutableLiveData<>();
    /**
     * True while an ad-unlock cooldown is running; it is bound to the layout as the paying state.
     */
    public MutableLiveData<Boolean> adUnlocking = new MutableLiveData<>();
    public List<ChargeProductBean> chargeProducts;
    /**
     * Guards setData so the auto-buy box is forced on only on the first call.
     */
    public boolean autoBuyChecked = false;

    public PurchaseView(@NonNull Context context) {
        super(context);
        initBinding(context);
    }

    public PurchaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    /**
     * Rebuilds the text and state of the paywall; without a chapter only the background color is
     * updated.
     */
    public void refreshContent() {
        boolean nightMode = ReaderSettings.getInstance().isNightMode();
        ViewGroup root = (ViewGroup) binding.getRoot();

        // The layout's auto-renew variable receives the night-mode flag.
        binding.setAutoRenew(nightMode);

        if (chapter != null) {
            User user = User.getDiskCache();
            if (user != null) {
                binding.coinIcon.setText(getContext().getString(R.string.purchase_view_coins) + user.getBalance());
                binding.rulesView.setText(getContext().getString(R.string.purchase_view_voucher) + user.getVoucher());
                binding.priceView.setText(Html.fromHtml(chapter.getSaleprice() + " <font color=\"#999999\">" + getContext().getString(R.string.read_purchase_cost_unit) + "</font>"));
                binding.payButton.setText(user.getBalance() + getContext().getString(R.string.read_purchase_coin));
                binding.divider.setText(user.getVoucher() + getContext().getString(R.string.read_purchase_vouchers));

                int coins = chapter.getSaleprice();
                int vouchers = user.getVoucher();
                boolean isVip = false;
                // Locked when the price exceeds vouchers plus coins: a price of 50 with 10
                // vouchers and 30 coins gives 50 > 40, so the recharge prompt is shown.
                if (coins > (vouchers + user.getBalance())) {
                    isVip = true;

                    binding.titleView.setText(R.string.purchase_view_goto_charge);
                    binding.countView.setText(R.string.read_purchase_lack_of_balance);

                    // Top-up products are reported only when the ad-enable string resource is not
                    // exactly "true".
                    if (!"true".equals(getContext().getString(R.string.read_purchase_ad_enable))) {
                        if (listener != null) {
                            // Report every offered top-up product to analytics
                            ErrorItemHolder pageListener =
                                    (ErrorItemHolder) ((PageRefreshListener) listener).page.actionListener;
                            // The page's action listener must be an ErrorItemHolder;
                            // requireNonNull throws here, outside the try, when it is null.
                            Objects.requireNonNull(pageListener);
                            // Any failure in the casts or tracking is caught and printed so the
                            // paywall still renders.
                            try {
                                LiveData data = pageListener.products;
                                if (data != null && data.getValue() != null) {
                                    for (ChargeProductBean product : (List<ChargeProductBean>) (List) pageListener.products.getValue()) {
                                        Log.d("read_recharge", "tracker " + product.getGoodId());
                                        Analytics.Holder.INSTANCE.trackEvent("read_recharge",
                                                product.getGoodId(), "sku", null,
                                                ((ReadActivity) pageListener.readView.getContext()).getPageTracker(),
                                                null, null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // Enough funds: the count text joins the unlock string, the price and the cost
                    // unit with spaces.
                    binding.titleView.setText(R.string.purchase_view_unlock_chapter);
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(getContext().getString(R.string.read_purchase_unlock)).append(" ").append(chapter.getSaleprice()).append(" ").append(getContext().getString(R.string.read_purchase_cost_unit));
                    binding.countView.setText(buffer.toString());
                }
                binding.setVipChapter(isVip);

                // The discount banner hides only when the user's discount flag equals 2.
                binding.discountView.setVisibility(user.getIsDiscount()!= 2 ? VISIBLE : GONE);

                // The ad cooldown is checked only for a cached user.
                startAdCountdown();
            } else {
                // Without a cached user the recharge prompt is always shown, with the discount
                // banner visible and no countdown.
                binding.priceView.setText(Html.fromHtml(chapter.getSaleprice() + " <font color=\"#999999\">" + getContext().getString(R.string.read_purchase_cost_unit) + "</font>"));
                binding.titleView.setText(R.string.purchase_view_goto_charge);
                binding.countView.setText(R.string.read_purchase_lack_of_balance);
                binding.setVipChapter(true);
                binding.discountView.setVisibility(VISIBLE);
            }
            // Flushes the binding variables at once so the views update now instead of on the next
            // frame.
            binding.executePendingBindings();
        }

        int backgroundIndex = ReaderSettings.getInstance().getBackgroundIndex();
        // Night mode uses a fixed dark gray; otherwise the color comes from ILllilIL_2.ILllilIL
        // for the reader's background index.
        if (nightMode){
            setBackgroundColor(0xff121212);
        }else {
            setBackgroundColor(com.adjust.sdk.ILllilIL_2.ILllilIL(backgroundIndex));
        }
    }

    /**
     * Called from both constructors; inflates with attachToRoot false and then adds the root
     * itself, so the layout becomes this view's child.
     */
    public final void initBinding(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_read_purchase, this, false);
        // The context must be a LifecycleOwner, otherwise this cast throws.
        binding.setLifecycleOwner((LifecycleOwner) context);
        addView(binding.getRoot());

        binding.setPurchaseListener(new PurchaseClickListener());
        binding.setPayingState(adUnlocking);
        // Any new value, true or false, asks the host page to redraw.
        refreshSignal.observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (listener != null){
                    ((PageRefreshListener) listener).invalidatePage();
                }
            }
        });
        // Toggling auto-buy triggers a page redraw.
        binding.autoBuyCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null){
                    ((PageRefreshListener) listener).invalidatePage();
                }
            }
        });
    }

    /**
     * Reads the last unlock time and index from preferences and, if a cooldown is still running,
     * shows the remaining seconds and ticks them down each second.
     */
    public void startAdCountdown() {
        try {
            if (refreshSignal == null || adUnlocking == null){
                return;
            }
            // Returns when a countdown is already marked active and no refresh was requested.
            if (!refreshSignal.getValue() && adUnlocking.getValue()) {
                return;
            }

            // Both default to -1 when the preference was never written; an index of -1 skips
            // straight to clearing adUnlocking.
            long lastUnlockTime = AppPrefs.getInstance().prefs.getLong("read_unlock_last_time", -1);
            int watchTimes = AppPrefs.getInstance().prefs.getInt("read_unlock_last_index", -1);

            if (watchTimes > -1){
                adUnlocking.postValue(true);
                // Cooldown in seconds depends on the last unlock index
                int period = 0;
                // Index 4 or more waits 120 seconds, 2 or 3 waits 60, and 0 or 1 waits none.
                if (watchTimes >= 4) {
                    period = 2 * 60;
                } else if (watchTimes < 2 || watchTimes > 3) {
                    period = 0;
                } else {
                    period = 60;
                }

                // Remaining time in ms: with a 60-second period and a last unlock 30000 ms ago,
                // diff is 30000 and diffSeconds 30; integer division drops a partial second.
                long diff = lastUnlockTime + period * 1000 - System.currentTimeMillis();
                long diffSeconds = diff / 1000;
                if (diffSeconds > 0) {
                    // The remaining seconds go into the adWatchTimes value, which must already be
                    // set.
                    adWatchTimes.getValue().getSleepTime().set((int) diffSeconds);
                    if (adCountDownTimer != null) {
                        adCountDownTimer.cancel();
                    }
                    int finalPeriod = period;
                    // The timer runs for the whole remaining time, ticking each second; each tick
                    // recomputes from the clock rather than subtracting, so drift does not add up.
                    adCountDownTimer = new CountDownTimer(diffSeconds * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long diff = lastUnlockTime + finalPeriod * 1000 - System.currentTimeMillis();
                            long diffSeconds = diff / 1000;
                            adWatchTimes.getValue().getSleepTime().set((int) diffSeconds);
                            if (listener != null){
                                ((PageRefreshListener) listener).invalidatePage();
                                Log.d("adWatch", "refresh");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the cooldown ends, unlocking is cleared, the shown seconds
                            // reset to 0 and the page is redrawn.
                            Log.d("adWatch", "finish");
                            adUnlocking.postValue(false);
                            adWatchTimes.getValue().getSleepTime().set(0);
                            if (listener != null){
                                ((PageRefreshListener) listener).invalidatePage();
                            }
                        }
                    };
                    adCountDownTimer.start();
                    // Returns so adUnlocking stays true while the timer runs.
                    return;
                }
            }
            // Reached when no index is stored or the cooldown has already elapsed.
            adUnlocking.postValue(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setCheckinVisible(MutableLiveData<Boolean> live){
        // Binds the given LiveData to the layout's paying variable.
        binding.setPaying(live);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches this view so parent views do not handle it.
        return true;
    }

    public void setData(ChapterContenBean data) {
        this.chapter = data;
        refreshContent();
        // Forcing the box on fires its listener and redraws the page; later calls leave the user's
        // choice alone.
        if (!autoBuyChecked) {
            binding.autoBuyCheckBox.setChecked(true);
            autoBuyChecked = true;
        }
    }

    /**
     * Binds the product list and adapter to the layout and starts a countdown for the furthest
     * product time limit.
     */
    public void setProducts(MutableLiveData<List<ChargeProductBean>> live) {
        try {
            // Keeps the current list; the observer below replaces it on each change.
            chargeProducts = live.getValue();
            BaseBindingAdapter<ChargeProductBean, ChargeProductBinding> adapter = new ProductAdapter(R.layout.item_topup_read_item);
            binding.setBookInfo(adapter);
            binding.setProductList(live);

            // Item clicks go to a RecyclerItemClickListener built with this view.
            adapter.setOnItemClickListener(new RecyclerItemClickListener(this));

            // The observer is tied to the context's lifecycle, so the context must be a
            // LifecycleOwner.
            live.observe((LifecycleOwner) getContext(), new Observer<List<ChargeProductBean>>() {
                @Override
                public void onChanged(List<ChargeProductBean> chargeProductBeans) {
                    chargeProducts = chargeProductBeans;
                    if (chargeProductBeans != null && chargeProductBeans.isEmpty() == false) {
                        long maxDiff = 0;
                        for (ChargeProductBean product : chargeProductBeans) {
                            if (product.getLimitTime().get() > 0) {
                                // Limit times are in seconds, so they are scaled to ms before
                                // subtracting now; products with a limit of 0 or less are skipped.
                                long diff = product.getLimitTime().get() * 1000 - System.currentTimeMillis();
                                if (diff > maxDiff) {
                                    maxDiff = diff;
                                }
                            }
                        }
                        if (maxDiff > 0) {
                            // Five seconds are added past the latest limit: a limit 100 s away
                            // gives a timer of 105000 ms ticking each second.
                            maxDiff += 5000;
                            Log.d("purchase diff", "diff:" + maxDiff);
                            new PurchaseCountdownTimer(PurchaseView.this, maxDiff, 1000).start();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public class ProductAdapter extends BaseBindingAdapter<ChargeProductBean, ChargeProductBinding>{

        public ProductAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void bindItem(@NonNull BaseDataBindingHolder<ChargeProductBinding> holder, int position) {
            // Binds each product to its row and flushes at once.
            holder.getDataBinding().setProduct(getData().get(position));
            holder.getDataBinding().executePendingBindings();
        }
    }

    public PurchaseListener getListener() {
        return listener;
    }

    public void setListener(PurchaseListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is cast to PageRefreshListener wherever a redraw is needed, so other
     * implementations fail those casts.
     */
    public interface PurchaseListener {

    }

    /**
     * Set as the layout's purchase listener in initBinding.
     */
    public class PurchaseClickListener {

    }
}
