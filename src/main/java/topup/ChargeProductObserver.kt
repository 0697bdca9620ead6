/*
 * Handles the product-list response for TopupViewModel: it posts a load state on payEvent and
 * publishes the list as page one to pageLiveData. It then asks the billing source for SKU details
 * of each distinct non-empty goodId plus two retain SKUs, and finally posts true on retainEvent.
 */
package topup

import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.ChargeProductBean
import io.reactivex.rxjava3.disposables.Disposable
import state.LoadState
import app.notification.StringUtils

class ChargeProductObserver(
    private val viewModel: TopupViewModel,
) : HttpObserver<List<ChargeProductBean>>() {
    override fun addDispose(d: Disposable) {
        viewModel.addSubscribe(d)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        viewModel.payEvent.postValue(LoadState.Fail)
    }

    override fun onRequestSuccess(response: List<ChargeProductBean>) {
        viewModel.payEvent.postValue(LoadState.Complete)
        val entity = AdapterDataEntity<ChargeProductBean>()
        entity.data = response
        entity.pageIndex = 1
        viewModel.pageLiveData.value = entity
        // map also has a side effect: each bean's limitTimeStart is set from limitTime, and its
        // goodId, or an empty string when null, is collected.
        response.map<ChargeProductBean, String> {
            it.limitTimeStart = it.limitTime.get()
            it.goodId ?: ""
        }.run {
            // Example: goodIds [a, a, null] map to [a, a, ""], distinct and filter leave [a], and
            // the two retain SKUs make three ids in the query.
            distinct()
                .filter { StringUtils.isNotEmpty(it) }
                .toMutableList().run {
                    // retain offer SKUs are queried together with the listed products
                    add("idn_topup_retain_1")
                    add("novelenders_topup_retain_1")
                    viewModel.billingDataSource?.querySkuDetails(this)
                }
        }
        viewModel.retainEvent.postValue(true)
    }
}
