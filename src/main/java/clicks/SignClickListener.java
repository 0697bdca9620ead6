package clicks;

import android.view.View;

import com.garrivio.novelenders.R;
import com.garrivio.novelenders.api.ApiServices;
import com.garrivio.novelenders.api.observer.HttpObserver;
import com.garrivio.novelenders.ui.welfare.WelfareCenterActivity;
import com.garrivio.novelenders.ui.welfare.WelfareViewModel;
import com.garrivio.novelenders.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Checks the user in for today from the welfare screen; on success the screen's check-in and
 * task data are loaded again.
 */
public class SignClickListener implements View.OnClickListener {
    public final WelfareCenterActivity activity;

    public SignClickListener(WelfareCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final WelfareViewModel vm = (WelfareViewModel) activity.vm;
        ApiServices.getInstance().checkin().subscribe(new HttpObserver<String>() {
            @Override
            public void addDispose(Disposable d) {
                vm.addSubscribe(d);
            }

            @Override
            public void onRequestSuccess(String s) {
                ToastUtils.show(activity.getString(R.string.dialog_checkin_sign_success));
                vm.loadData();
            }
        });
    }
}
