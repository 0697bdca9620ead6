package app.discover

import androidx.lifecycle.MutableLiveData
import command.BindingCommand
import com.garrivio.novelenders.pojo.ItemTypeProvider
import state.LoadState
import com.garrivio.novelenders.base.BaseViewModel
import com.garrivio.novelenders.pojo.AdapterDataEntity

class BookListViewModel : BaseViewModel() {
    /**
     * The home tab whose sections this list shows; ChartsFragment2 sets it from its arguments.
     */
    var tabId = 0
    var categoryId = 0
    var filter = 0
    /**
     * GalleryScrollListener reads this to find the row to refresh.
     */
    var headerCount = 0

        val books = MutableLiveData<AdapterDataEntity<ItemTypeProvider>>()
        
        val loadState = MutableLiveData<LoadState>()
        /**
         * Only resets page to 1. It does not load anything itself.
         */
        val refreshCommand: BindingCommand<Void> = BindingCommand{
            page = 1
        }
        var page = 1
}
