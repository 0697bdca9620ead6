/*
 * Turns a category response into view-model state: the result is cast to a list of CategoryBean,
 * wrapped as page 1 of adapter data, posted to CategoryViewModel.categories, and then loadState is
 * set to End. Subscriptions are handed to the view model through addSubscribe.
 */
package app.discover

import state.LoadState
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.CategoryBean
import io.reactivex.rxjava3.disposables.Disposable

class CategoryObserver(val viewModel: CategoryViewModel) : HttpObserver<Any?>() {
    override fun addDispose(d: Disposable?) {
        viewModel.addSubscribe(d)
    }

    override fun onRequestSuccess(t: Any?) {
        val list: List<CategoryBean>? = t as List<CategoryBean>?
        val result = AdapterDataEntity<CategoryBean>()
        result.data  = list;
        result.pageIndex = 1
        viewModel.categories.value = result
        viewModel.loadState.setValue(LoadState.End)
    }
}
