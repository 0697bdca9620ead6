/*
 * Turns a fan ranking response into one page of adapter data. Each entry gets its 1-based position
 * as its rank, entries are copied in order into a new list, and the result is posted to
 * fanRankList as page 1.
 */
package app.bookinfo.observer;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.FanRankBean;
import com.garrivio.novelenders.ui.bookinfo.TopupFansViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FanRankObserver extends HttpObserver {
    private final TopupFansViewModel viewModel;

    public FanRankObserver(TopupFansViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onRequestSuccess(Object t) {
        List<FanRankBean> rankBeans = (List<FanRankBean>) t;
        List<FanRankBean> adapterList = new ArrayList<>();
        // A null response still posts a page, with an empty list.
        if (rankBeans != null) {
            for (int i = 0; i < rankBeans.size(); i++) {
                FanRankBean rankBean = rankBeans.get(i);
                // Ranks follow list order: the entry at index 0 gets rank 1, and the entry at
                // index 2 gets rank 3.
                rankBean.setRank(i + 1);
                adapterList.add(rankBean);
            }
        }
        AdapterDataEntity<FanRankBean> adapterBean = new AdapterDataEntity<>();
        adapterBean.data = adapterList;
        adapterBean.pageIndex = 1;
        viewModel.fanRankList.postValue(adapterBean);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }
}
