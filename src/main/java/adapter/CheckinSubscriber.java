package adapter;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;
import com.garrivio.novelenders.utils.AppContext;
import com.garrivio.novelenders.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The welfare screen's check-in request: on success the user is told and the check-in, task and
 * reading-time data are loaded again, so the new streak shows.
 */
public class CheckinSubscriber extends HttpObserver<String> {
    public final WelfareViewModel viewModel;

    public CheckinSubscriber(WelfareViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(String result) {
        ToastUtils.show(AppContext.getContext().getString(R.string.dialog_checkin_sign_success));
        viewModel.loadData();
    }
}
