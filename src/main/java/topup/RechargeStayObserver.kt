/*
 * Stores the server's retainShow flag on TopupViewModel, with a null flag read as false, and adds
 * its subscription to the view model's disposables.
 */
package topup

import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.RechargeStayBean
import io.reactivex.rxjava3.disposables.Disposable

class RechargeStayObserver(val viewModel: TopupViewModel) : HttpObserver<RechargeStayBean>() {
    override fun addDispose(d: Disposable) {
        viewModel.addSubscribe(d)
    }

    override fun onRequestSuccess(response: RechargeStayBean) {
        viewModel.retainShow = response.retainShow ?: false
    }
}
