/*
 * HTTP observer that registers its Disposable with a TopupFansViewModel and, for a non-null User,
 * posts it to userInfo and writes it to the disk cache.
 */
package app.bookinfo.observer;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.User;
import com.garrivio.novelenders.ui.bookinfo.TopupFansViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class UserInfoObserver extends HttpObserver {
    public final TopupFansViewModel viewModel;

    public UserInfoObserver(TopupFansViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void addDispose(Disposable disposable) {
        viewModel.addSubscribe(disposable);
    }

    @Override
    public void onRequestSuccess(Object data) {
        // A null body skips both the post and the cache write.
        User result = (User) data;
        if (result != null) {
            TopupFansViewModel vm = viewModel;
            // Post the result into a LiveData for the UI to observe
            vm.userInfo.postValue(result);
            // Cache the latest user info
            User.saveDiskCache(result);
        }
    }
}
