/*
 * Takes a fetched reading history list and posts its first entry to MainViewModel.readingHistory.
 * It does this only when that entry's timestamp falls on today and the view model is not in a
 * loading state.
 */
package app.main.observers;

import android.text.format.DateUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.ReadingHistoryBean;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class ReadingHistoryObserver extends HttpObserver {
    public final MainViewModel viewModel;

    public ReadingHistoryObserver(MainViewModel viewModel) {this.viewModel = viewModel;}

    @Override
    public void addDispose(Disposable d) {viewModel.addSubscribe(d);}

    @Override
    public void onRequestSuccess(Object o) {
        List data = (List) o;
        if (!CollectionUtils.isEmpty(data)) {
            // Only the first element is considered; an empty or null list posts nothing.
            ReadingHistoryBean bean = (ReadingHistoryBean) data.get(0);
            // The timestamp is treated as seconds, so it is multiplied by 1000 to get
            // milliseconds; for example 1000 becomes 1000000.
            boolean today = DateUtils.isToday(bean.getTimeStamp() * 1000L);
            Boolean loading = viewModel.loadingState.getValue();
            // A loading state that was never set (null) counts as not loading.
            if (today && (loading == null || !loading)) {
                viewModel.readingHistory.postValue(bean);
            }
        }
    }
}
