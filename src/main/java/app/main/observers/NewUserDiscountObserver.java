/*
 * Writes the result of a new-user discount request into MainViewModel.newUserDiscount and
 * registers its subscription with the view model.
 */
package app.main.observers;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.NewUserDiscountBean;

import io.reactivex.rxjava3.disposables.Disposable;

public class NewUserDiscountObserver extends HttpObserver<NewUserDiscountBean> {
    public final MainViewModel viewModel;

    public NewUserDiscountObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onError(Throwable e) {
        // Errors post null, the same as a null success value, so observers see the discount
        // cleared either way.
        viewModel.newUserDiscount.postValue(null);
    }

    @Override
    public void onRequestSuccess(NewUserDiscountBean newUserDiscountBean) {
        viewModel.newUserDiscount.postValue(newUserDiscountBean);
    }
}
