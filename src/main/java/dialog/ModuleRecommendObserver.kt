package dialog

import app.reader.dialog.ReadBottomViewModel
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.DiscoverBean
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Puts the read-end screen's recommended books into the bottom view model's list as its first
 * page.
 */
class ModuleRecommendObserver(private val viewModel: ReadBottomViewModel) : HttpObserver<List<DiscoverBean>>() {
    override fun addDispose(d: Disposable) {
        viewModel.addSubscribe(d)
    }

    override fun onRequestSuccess(response: List<DiscoverBean>) {
        val entity = AdapterDataEntity<DiscoverBean>()
        entity.data = response
        entity.pageIndex = 1
        viewModel.adapterData.value = entity
    }
}
