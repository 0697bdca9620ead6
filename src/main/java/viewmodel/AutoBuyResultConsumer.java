package viewmodel;

import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.pojo.User;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The answer to the automatic video-unlock switch: once the server has taken the new state, the
 * cached user gets it too.
 */
public final class AutoBuyResultConsumer extends HttpObserver<String> {
    public final SettingViewModel vm;
    public final boolean checked;

    public AutoBuyResultConsumer(SettingViewModel vm, boolean checked) {
        this.vm = vm;
        this.checked = checked;
    }

    @Override
    public void addDispose(Disposable d) {
        vm.addSubscribe(d);
    }

    @Override
    public void onRequestSuccess(String result) {
        User user = User.getDiskCache();
        if (user != null) {
            user.setAutoBuyVideo(checked ? 1 : 0);
            User.saveDiskCache(user);
        }
    }
}
