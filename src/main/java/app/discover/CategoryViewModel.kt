/*
 * Holds the category screen's state: categories holds the adapter data, and loadState is a
 * single-delivery event. refreshCommand repeats the fragment's first category request, and
 * CategoryObserver fills both fields from the response.
 */
package app.discover

import command.BindingCommand
import app.flow.AdapterDataFlow
import app.flow.LiveDataFactory
import state.LoadState
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.base.SingleLiveEvent
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.CategoryBean

class CategoryViewModel : BaseViewModel() {
    val categories: AdapterDataFlow<AdapterDataEntity<CategoryBean>> =
        LiveDataFactory.create(AdapterDataEntity<CategoryBean>())

    val loadState = SingleLiveEvent<LoadState>()
    var refreshCommand: BindingCommand<Void> = BindingCommand {
        ApiServices.getInstance().getCategory().subscribe(CategoryObserver(this))
    }

}
