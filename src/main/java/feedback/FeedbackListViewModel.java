/*
 * Loads feedback entries one page at a time from the API and publishes each page to observers.
 * loadFeedbacks subscribes an HttpObserver whose disposable is registered with this view model. On
 * success it wraps the list with its page number, sets loadState to show whether more pages
 * remain, then advances page. On failure it sets loadState to Fail and leaves page unchanged, so
 * the next call asks for the same page again.
 */
package feedback;

import androidx.lifecycle.MutableLiveData;

import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.base.BaseViewModel;
import com.garrivio.novelenders.base.SingleLiveEvent;
import com.garrivio.novelenders.pojo.AdapterDataEntity;
import com.garrivio.novelenders.pojo.FeedbackBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import state.LoadState;

public class FeedbackListViewModel extends BaseViewModel {
    public MutableLiveData<AdapterDataEntity<FeedbackBean>> feedbacks = new MutableLiveData<>();
    public MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public SingleLiveEvent<Boolean> loadSuccess = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> loading = new SingleLiveEvent<>();

    /**
     * Page to request next, starting at 1; it advances only after a successful load.
     */
    public int page = 1;

    public void loadFeedbacks() {
        loading.setValue(true);
        ApiServices.getInstance().feedbackList(page).subscribe(
                new HttpObserver() {
                    @Override
                    public void addDispose(Disposable disposable) {
                        FeedbackListViewModel.this.addSubscribe(disposable);
                    }

                    @Override
                    public void onRequestSuccess(Object object) {
                        List<FeedbackBean> list = (List<FeedbackBean>) object;
                        AdapterDataEntity<FeedbackBean> data = new AdapterDataEntity<>();
                        data.data = list;
                        // Set before the increment below, so the entity carries the number of the
                        // page this list came from rather than the next one.
                        data.pageIndex = page;
                        feedbacks.setValue(data);
                        loadSuccess.setValue(true);
                        // A page shorter than 10 items means there is nothing more to load
                        if (list.size() < 10)
                            loadState.setValue(LoadState.End);
                        else
                            loadState.setValue(LoadState.Complete);
                        // Example: page 1 returning 10 items sets Complete and moves page to 2,
                        // and page 2 then returning 4 items sets End.
                        page++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fail is published before the base observer's own error handling runs.
                        loadState.setValue(LoadState.Fail);
                        super.onError(e);
                    }
                }
        );
    }
}
