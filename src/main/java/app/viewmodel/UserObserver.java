package app.viewmodel;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.User;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Takes the user request's result, writes it to the disk cache and posts it to
 * HomeViewModel.userEvent. Its subscription is handed to the view model through addSubscribe.
 */
public class UserObserver extends HttpObserver {
    public final HomeViewModel viewModel;

    public UserObserver(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable d) {
        viewModel.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(Object o) {
        User result = (User) o;
        // A null response still produces a User, so both the cache write and the posted event get
        // a non-null object.
        if (result == null) result = new User();
        User.saveDiskCache(result);
        viewModel.userEvent.postValue(result);
    }
}
