/*
 * Serves as a shared LiveData observer for several screens. Each constructor fixes a kind from 0
 * to 8 and a target screen, which onChanged casts back to its concrete type. Kind 0 rebuilds the
 * book info related row, 1 installs a pager adapter and tab configurer on the discover screen, and
 * 2 starts a background thread. Kind 3 navigates to history, 4 tracks recommendation changes after
 * the first, 5 may finish a payment screen, 6 requests notification permission, and 7 and 8 open
 * the video player for a chosen item. Kind and target always come from the same constructor, so
 * each cast matches.
 */
package app.bookinfo.observer;

import com.garrivio.novelenders.BR;
import app.analytics.Analytics;
import app.databinding.FragmentBookInfoBinding;
import app.databinding.DiscoverItemBinding;
import app.databinding.PlaceholderBinding;
import app.discover.DiscoverFragment;
import app.discover.DiscoverFragment2;
import app.discover.HomePagerAdapter;
import app.discover.NoOpRunnable;
import app.discover.TabTextConfigurer;
import app.notification.DensityUtil;
import app.notification.NotificationPermissionHelper;
import app.notification.ScreenUtil;
import app.util.AppUtils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.base.BaseFragment;
import com.garrivio.novelenders.pojo.DiscoverBean;
import com.garrivio.novelenders.pojo.video.SeriesBean;
import com.garrivio.novelenders.pojo.video.VideoHistoryBean;
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment;
import com.garrivio.novelenders.ui.mains.MainContainerFragment;
import com.garrivio.novelenders.ui.reads.ReadEndActivity;
import com.garrivio.novelenders.ui.topup.MidPayActivity;
import com.garrivio.novelenders.ui.topup.TopupActivity;
import com.garrivio.novelenders.ui.video.VideoHistoryFragment;
import com.garrivio.novelenders.ui.video.VideoMoreFragment;

import com.android.billingclient.api.BillingResult;
import topup.TopupCloseListener;

import java.util.List;

public final class UiChangeObserver implements Observer {

    /**
     * Set only by the constructors; the default branch in onChanged serves kind 8.
     */
    private final int kind;
    /**
     * The screen the observer acts on, stored as Object and cast back according to kind.
     */
    private final Object target;


    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0:
                {
                    BookInfoFragment fragment = (BookInfoFragment) target;
                    List list = (List) it;
                    FragmentBookInfoBinding mBinding = fragment.mBinding;
                    if (mBinding != null) {
                        LinearLayout relatedLayout = mBinding.relatedLayout;
                        if (relatedLayout != null) {
                            // Clearing first keeps repeated changes from stacking related items.
                            relatedLayout.removeAllViews();
                        }
                    }
                    if (list.isEmpty()) {
                        LayoutInflater layoutInflater = fragment.getLayoutInflater();
                        PlaceholderBinding binding = DataBindingUtil.inflate(layoutInflater,
                                R.layout.view_empty_data, null, false);
                        // The placeholder spans the screen width minus 40dp; for example, a 1080px
                        // screen at 3x density gives 1080 - 120 = 960px.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth()
                                - DensityUtil.dp2px(40.0F), -2);
                        FragmentBookInfoBinding mBinding1 = fragment.mBinding;
                        if (mBinding1 != null) {
                            LinearLayout relatedLayout = mBinding1.relatedLayout;
                            if (relatedLayout != null) {
                                relatedLayout.addView(binding.getRoot(), params);
                            }
                        }
                    } else {
                        for (DiscoverBean bean : (List<DiscoverBean>) list) {
                            LayoutInflater layoutInflater = fragment.getLayoutInflater();
                            DiscoverItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater,
                                    R.layout.item_discover_left, null, false);
                            // Each related card is 27% of the screen width, with a 20dp end margin
                            // as the gap to the next card; for example, 1080px gives 291.6,
                            // truncated to 291px.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ScreenUtil.getScreenWidth()
                                    * 0.27F), -2);
                            params.setMarginEnd(DensityUtil.dp2px(20.0F));
                            // The params are set on the root before addView, so the
                            // single-argument addView keeps them.
                            itemBinding.getRoot().setLayoutParams(params);
                            itemBinding.setDiscover(bean);
                            FragmentBookInfoBinding mBinding1 = fragment.mBinding;
                            if (mBinding1 != null) {
                                LinearLayout relatedLayout = mBinding1.relatedLayout;
                                if (relatedLayout != null) {
                                    relatedLayout.addView(itemBinding.getRoot());
                                }
                            }
                            // A click on the card is handled by a BookDetailNavigator given this
                            // bean and the fragment.
                            AppUtils.setOnClick(itemBinding.getRoot(), new BookDetailNavigator(bean, fragment));
                        }
                    }
                    return;
                }
            case 1:
                {
                    DiscoverFragment fragment = (DiscoverFragment) target;
                    List list = (List) it;
                    // The same list is handed to both the tab configurer and the pager adapter,
                    // and the adapter is tied to the view lifecycle rather than the fragment's.
                    TabTextConfigurer configurer = new TabTextConfigurer();
                    configurer.tabs = list;
                    HomePagerAdapter adapter = new HomePagerAdapter(fragment.getChildFragmentManager(),
                            fragment.getViewLifecycleOwner().getLifecycle(), list);
                    // Both are pushed in as binding variables for the layout to use, which
                    // requires mBinding to be set.
                    fragment.mBinding.setVariable(BR.adapter, adapter);
                    fragment.mBinding.setVariable(BR.tabConfigurationStrategy, configurer);
                    return;
                }
            case 2:
                {
                    DiscoverFragment2 fragment = (DiscoverFragment2) target;
                    String.valueOf(System.currentTimeMillis());
                    // The changed value is not read; each change starts a new thread running a
                    // NoOpRunnable for the fragment.
                    new Thread(new NoOpRunnable(fragment)).start();
                    return;
                }
            case 3:
                {
                    BaseFragment fragment = (MainContainerFragment) target;
                    // Any change, whatever its value, triggers navigation to the history
                    // destination.
                    fragment.navigateSafely(R.id.fragment_history);
                    return;
                }
            case 4:
                {
                    ReadEndActivity activity = (ReadEndActivity) target;
                    DiscoverBean bean = (DiscoverBean) it;
                    // The first emission is only recorded; later changes are tracked.
                    if (activity.recommendInitialized) {
                        // Later null values are skipped. The event carries the book id as a string
                        // under book_id, together with the activity's page tracker.
                        if (bean != null) {
                            Analytics.Holder.INSTANCE.trackEvent("readEndRecommendChange",
                                    String.valueOf(bean.getId()), "book_id", activity.getPageTracker());
                        }
                    } else {
                        activity.recommendInitialized = true;
                    }
                    return;
                }
            case 5:
                {
                    Activity activity = (MidPayActivity) target;
                    BillingResult result = (BillingResult) it;
                    // Only response code 1 finishes the activity; any other code leaves it open.
                    if (result.responseCode == 1) {
                        activity.finish();
                    }
                    return;
                }
            case 6:
                {
                    TopupActivity activity = (TopupActivity) target;
                    // The changed value is not read; each change requests notification permission,
                    // passing 3, the page tracker and a TopupCloseListener for the activity.
                    NotificationPermissionHelper.INSTANCE.request(activity, 3, activity.getPageTracker(),
                            new TopupCloseListener(activity));
                    return;
                }
            case 7:
                {
                    BaseFragment fragment = (VideoHistoryFragment) target;
                    // Values of any other type, including null, are ignored. The video id travels
                    // in the bundle under video_id.
                    if (it instanceof VideoHistoryBean) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("video_id", ((VideoHistoryBean) it).getVideoId());
                        fragment.navigateSafely(R.id.action_recent2videoPlayer, bundle);
                    }
                    return;
                }
            default:
                {
                    BaseFragment fragment = (VideoMoreFragment) target;
                    // Works like kind 7, but the id comes from SeriesBean.getId and the
                    // more-to-player action is used.
                    if (it instanceof SeriesBean) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("video_id", ((SeriesBean) it).getId());
                        fragment.navigateSafely(R.id.action_more2videoPlayer, bundle);
                    }
                    return;
                }
        }
    }

    /**
     * Each constructor pairs one screen type with its kind.
     */
    public UiChangeObserver(DiscoverFragment discoverFragment) {
        this.kind = 1;
        this.target = discoverFragment;
    }

    public UiChangeObserver(DiscoverFragment2 discoverFragment2) {
        this.kind = 2;
        this.target = discoverFragment2;
    }

    public UiChangeObserver(BookInfoFragment bookInfoFragment) {
        this.kind = 0;
        this.target = bookInfoFragment;
    }

    public UiChangeObserver(MainContainerFragment mainContainerFragment) {
        this.kind = 3;
        this.target = mainContainerFragment;
    }

    public UiChangeObserver(ReadEndActivity readEndActivity) {
        this.kind = 4;
        this.target = readEndActivity;
    }

    public UiChangeObserver(MidPayActivity midPayActivity) {
        this.kind = 5;
        this.target = midPayActivity;
    }

    public UiChangeObserver(TopupActivity topupActivity) {
        this.kind = 6;
        this.target = topupActivity;
    }

    public UiChangeObserver(VideoHistoryFragment videoHistoryFragment) {
        this.kind = 7;
        this.target = videoHistoryFragment;
    }

    public UiChangeObserver(VideoMoreFragment videoMoreFragment) {
        this.kind = 8;
        this.target = videoMoreFragment;
    }
}
