package viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.VoucherBean
import com.garrivio.novelenders.pojo.VoucherDataBean
import command.BindingCommand
import command.BindingConsumer
import io.reactivex.rxjava3.disposables.Disposable
import state.LoadState

/**
 * The voucher page: three tabs (usable, used, expired) and the vouchers of the chosen one, page by
 * page, from the server's voucher list.
 */
class VoucherViewModel : BaseViewModel() {
    /** Title string ids of the tabs, in tab order. */
    @JvmField
    val tabTitles = MutableLiveData<List<Int>>()

    /** Index (from 0) of the tab the user picked; the page reloads when it differs from [selectedTab]. */
    @JvmField
    val vouchers = MutableLiveData<Int>()

    /** The tab's voucher state as the server numbers it: 1 usable, 2 used, 3 expired. */
    @JvmField
    var selectedTab = 1

    /** The page to load next, from 1. */
    @JvmField
    var tabType = 1

    /** The vouchers shown, with the page they came from (page 1 replaces the list). */
    @JvmField
    val voucherList = MutableLiveData<AdapterDataEntity<VoucherBean>>()

    /** True once a page request has ended: an empty list may then show its empty (or error) view. */
    @JvmField
    val loaded = MutableLiveData<Boolean>()

    /** The list's load-more state: Fail after a failed page request, else none (the page size decides). */
    @JvmField
    val voucherStatus = MutableLiveData<LoadState>()

    /** The balance of vouchers the server reports with the list. */
    @JvmField
    val voucherCount = MutableLiveData<String>()

    /** A tab click hands its index to [vouchers]. */
    @JvmField
    val selectedIndex = BindingCommand<Int>(BindingConsumer { index -> vouchers.value = index })

    fun loadVouchers() {
        val page = tabType
        ApiServices.getInstance().getVoucherList(page, selectedTab)
            .doFinally { loaded.postValue(true) }
            .subscribe(object : HttpObserver<VoucherDataBean>() {
                override fun addDispose(d: Disposable) {
                    addSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    voucherStatus.postValue(LoadState.Fail)
                }

                override fun onRequestSuccess(data: VoucherDataBean) {
                    voucherStatus.value = null
                    val entity = AdapterDataEntity<VoucherBean>()
                    entity.data = data.list ?: emptyList()
                    entity.pageIndex = page
                    voucherList.value = entity
                    voucherCount.value = data.redEnvelope.toString()
                    tabType = page + 1
                }
            })
    }
}
