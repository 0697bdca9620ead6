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
        // signCheck becomes true only when is_sign is 0.
        presenter.signCheck.setValue(is_sign == 0);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // A failed request also sets signCheck to true, the same outcome as an is_sign of 0.
        presenter.signCheck.setValue(Boolean.TRUE);
    }

    @Override
    public void addDispose(Disposable d) {
        presenter.addSubscribe(d);
    }
}
