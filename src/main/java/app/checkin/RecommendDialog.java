/*
 * Dialog that shows one recommended item at a time and lets the user cycle through a list of them.
 * The list comes from the fragment arguments, or, when those are absent or empty, from a network
 * request that fills the same fields. Three sibling views are toggled so that at most one of the
 * loading, content or error views is visible. The request's Disposable is kept so that dismissing
 * the dialog cancels it.
 */
package app.checkin;

import com.garrivio.novelenders.BR;
import android.view.View;

import app.analytics.Analytics;
import app.base.BaseDialogFragment;
import app.databinding.DiscoverBindingBase;
import app.dispatch3.ConfirmClickHandler;
import app.listeners.ClickHandler;
import app.listeners2.RetryClickListener;

import com.google.android.gms.common.util.CollectionUtils;
import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.DiscoverBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class RecommendDialog extends BaseDialogFragment<DiscoverBindingBase> {
    public static final int INITIAL_INDEX = 0;

    /**
     * Bound to the layout as its item variable, so setting it redraws the shown recommendation.
     */
    public SingleLiveEvent<DiscoverBean> currentRecommend = new SingleLiveEvent<>();
    public List<DiscoverBean> recommendList;
    public Disposable subscription;
    /**
     * Id of the recommendation on screen, updated at each place that sets currentRecommend.
     */
    public int currentId;
    /**
     * Counts taps on the change icon and is never reset, so it is reduced modulo the list size
     * when used.
     */
    public int recommendIndex;
    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_refer;
    }

    public void loadRecommend(boolean showLoadingView) {
        // With a loading view requested, only the listView root is visible; otherwise all three
        // views are hidden while the request runs.
        if (showLoadingView){
            binding.listView.getRoot().setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.INVISIBLE);
            binding.infoView.getRoot().setVisibility(View.INVISIBLE);
        }else {
            hideAll();
        }
        ApiServices.getInstance().getModuleRecommend(7, null)
                .subscribe(new HttpObserver() {
                    @Override
                    public void addDispose(Disposable d) {
                        // Keeping the Disposable lets dismiss cancel a request that is still in
                        // flight.
                        subscription = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the info view is shown on its own; its
                        // title text is wired in initView to a retry listener.
                        super.onError(e);
                        binding.listView.getRoot().setVisibility(View.INVISIBLE);
                        binding.rootLayout.setVisibility(View.INVISIBLE);
                        binding.infoView.getRoot().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRequestSuccess(Object result) {
                        // The raw observer delivers an untyped result, which is cast unchecked to
                        // the expected list.
                        recommendList = (List<DiscoverBean>) result;
                        if (!CollectionUtils.isEmpty(recommendList)) {
                            currentRecommend.setValue(recommendList.get(0));
                            currentId = recommendList.get(0).getId();
                        }else {
                            // A null or empty result leaves nothing to show, so the dialog closes
                            // and the early return skips showContent.
                            hideAll();
                            dismiss();
                            return;
                        }
                        showContent();
                    }
                });
    }

    @Override
    public void initView() {
        // Arguments may carry a preloaded list; getArguments must be non-null here or this line
        // throws.
        recommendList = getArguments().getParcelableArrayList("recommend_data");
        binding.setVariable(BR.item, currentRecommend);
        // The count comes from the argument list at this point, and is 0 when that list is null or
        // empty.
        binding.setVariable(BR.count, CollectionUtils.isEmpty(recommendList) ? 0 : recommendList.size());
        binding.topButton.setOnClickListener(new ClickHandler(this));
        binding.closeButton.setOnClickListener(new ConfirmClickHandler(this));
        binding.footerText.setOnClickListener(new app.dispatch3.ClickHandler(this));
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CollectionUtils.isEmpty(recommendList)){
                    // Incrementing before indexing makes the first tap move off item 0: with 3
                    // items, successive taps show items 1, 2, 0, 1 and so on.
                    ++recommendIndex;
                    DiscoverBean discoverBean = recommendList.get(recommendIndex % recommendList.size());
                    currentRecommend.setValue(discoverBean);
                    currentId = discoverBean.getId();
                }
                // The event is logged on every tap, even when the list is empty and nothing
                // changes.
                Analytics.Impl.INSTANCE.logEventOnly("shelfPopUpRecommendChange", null);
            }
        });
        binding.infoView.titleText.setOnClickListener(new RetryClickListener(this));
        // Without preloaded data, the request runs with all views hidden; otherwise the first item
        // is shown at once and no request is made.
        if (recommendList == null || recommendList.isEmpty()) {
            loadRecommend(false);
        } else {
            DiscoverBean discoverBean = recommendList.get(0);
            currentId = discoverBean.getId();
            currentRecommend.setValue(discoverBean);
            showContent();
        }

    }

    public void hideAll() {
        // Any exception while touching the views is swallowed, so the request callback can call
        // this without failing.
        try {
            binding.listView.getRoot().setVisibility(View.INVISIBLE);
            binding.rootLayout.setVisibility(View.INVISIBLE);
            binding.infoView.getRoot().setVisibility(View.INVISIBLE);
        }catch (Exception e){}
    }

    public void showContent() {
        binding.listView.getRoot().setVisibility(View.INVISIBLE);
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.infoView.getRoot().setVisibility(View.INVISIBLE);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The subscription is set only once a request has been made, so it is still null when the
        // dialog opened with preloaded data.
        if (subscription != null) {
            subscription.dispose();
        }
    }

}
