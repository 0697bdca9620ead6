/*
 * Handles a successful sign-in request: it shows a toast, marks today as checked in, raises the
 * success flag that CheckInDialog reads on dismiss, and refetches check-in info.
 */
package app.checkin

import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.utils.AppContext
import com.garrivio.novelenders.utils.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable

//签到Observer

// 这是一个名为`CheckinSignObserver`的类，它继承了`HttpObserver`，用于处理签到结果。
// 这个类有一个`CheckInViewModel`类型的ViewModel，用于处理UI更新。
// `addDispose`方法用于将订阅添加到ViewModel中。
// `onRequestSuccess`方法用于处理签到成功的结果，它会显示提示，更新ViewModel中的LiveData，并且通过`ApiServices`重新获取签到信息。

class CheckinSignObserver(
    val viewModel: CheckInViewModel
) : HttpObserver<Any?>() {

    override fun addDispose(disposable: Disposable) =
        viewModel.addSubscribe(disposable)

    override fun onRequestSuccess(data: Any?) {
        ToastUtils.show(AppContext.getContext().getString(R.string.dialog_checkin_sign_success))
        viewModel.checkedIn.value = true
        viewModel.signSuccess.value = true
        // The refetch rebuilds the day items from the server's new streak, so the list shows the
        // fresh signed mark.
        ApiServices.getInstance().checkinInfo
            .subscribe(CheckinInfoObserver(viewModel))
    }

}
