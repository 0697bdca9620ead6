package app.checkin;

import json.CommonResultBean;

import com.garrivio.novelenders.api.observer.HttpObserver;

import io.reactivex.rxjava3.disposables.Disposable;

public class SignCheckObserver extends HttpObserver<CommonResultBean> {
    public final ShelfViewModel presenter;

    public SignCheckObserver(ShelfViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestSuccess(CommonResultBean result) {
        int is_sign = result.get("is_sign").getAsInt();
        // checkinEvent becomes true only when is_sign is 0.
        presenter.checkinEvent.setValue(is_sign == 0);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failed request also sets checkinEvent to true, the same outcome as an is_sign of 0.
        presenter.checkinEvent.setValue(Boolean.TRUE);
    }

    @Override
    public void addDispose(Disposable d) {
        presenter.addSubscribe(d);
    }
}
