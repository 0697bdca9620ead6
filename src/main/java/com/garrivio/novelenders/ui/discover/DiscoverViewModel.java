package com.garrivio.novelenders.ui.discover;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.DiscoverBean;

import java.util.List;

import command.BannerClickEvent;
import command.BannerListener;
import command.BindingAction;
import command.BindingCommand;
import io.reactivex.rxjava3.disposables.Disposable;
import state.LoadState;

/**
 * The "more" list of one discover section (fragment_discover_more, DiscoverBinding3): the books of
 * module pickTag on tab pickTab, ten a page, under the section title pickTitle. The discover page
 * opens it with the arguments "pick_tag", "pick_tab" and "pick_title".
 */
public class DiscoverViewModel extends BaseViewModel {

    public static final int PAGE_SIZE = 10;

    /** The section title, shown as the toolbar's subtitle. */
    public String pickTitle;

    /** The section's module id. */
    public int pickTag;

    /** The discover tab the section belongs to. */
    public int pickTab;

    /** Next page to request, from 1; it moves on only after a successful response. */
    public int page = 1;

    public MutableLiveData<AdapterDataEntity<DiscoverBean>> discoverPage = new MutableLiveData<>();

    public SingleLiveEvent<LoadState> loadState = new SingleLiveEvent<>();

    /** A book of the list was tapped; the screen opens its detail page. */
    public SingleLiveEvent<DiscoverBean> openBookEvent = new SingleLiveEvent<>();

    /** Loads the next page: the list's load-more and the error view's retry. */
    public BindingCommand<Void> retryCommand = new BindingCommand<>((BindingAction) this::loadPage);

    public BindingCommand<BannerClickEvent> itemCommand = new BindingCommand<>(new BannerListener<BannerClickEvent>() {
        @Override
        public void call(BannerClickEvent event) {
            if (event != null && event.banner instanceof DiscoverBean) {
                openBookEvent.setValue((DiscoverBean) event.banner);
            }
        }
    });

    public void loadPage() {
        final int requested = page;
        AdapterDataEntity<DiscoverBean> loading = new AdapterDataEntity<>();
        loading.pageIndex = requested;
        discoverPage.setValue(loading);
        loadState.setValue(LoadState.Loading);
        ApiServices.getInstance().getHomeMore(pickTag, requested, 1, pickTab).subscribe(new HttpObserver<List<DiscoverBean>>() {
            @Override
            public void addDispose(Disposable d) {
                addSubscribe(d);
            }

            @Override
            public void onRequestSuccess(List<DiscoverBean> list) {
                AdapterDataEntity<DiscoverBean> data = new AdapterDataEntity<>();
                data.data = list;
                data.pageIndex = requested;
                discoverPage.setValue(data);
                // A full page means more may follow.
                loadState.setValue(list != null && list.size() >= PAGE_SIZE ? LoadState.Complete : LoadState.IncompleteContent);
                page = requested + 1;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadState.setValue(LoadState.Error);
            }
        });
    }
}
