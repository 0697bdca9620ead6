/*
 * Flattens the home-data response into adapter rows and posts them to the view model. Each kept
 * section adds a title row, then either itself as one row (item type 3) or its books, then a
 * second title row and its videos if it has any. Subscriptions are handed to the view model, and
 * success posts the Complete state before the rows.
 */
package app.discover

import com.google.android.gms.common.util.CollectionUtils
import com.garrivio.novelenders.api.observer.HttpObserver
import com.garrivio.novelenders.pojo.AdapterDataEntity
import com.garrivio.novelenders.pojo.HomeSection
import com.garrivio.novelenders.pojo.ItemTypeProvider
import com.garrivio.novelenders.pojo.SectionTitleBean
import io.reactivex.rxjava3.disposables.Disposable
import state.LoadState

class BookListDataObserver(vm: BookListViewModel) : HttpObserver<List<HomeSection>>() {
    val viewModel: BookListViewModel = vm

    override fun addDispose(d: Disposable) {
        viewModel.addSubscribe(d)
    }

    override fun onRequestSuccess(homeSections: List<HomeSection>) {
        var resultData: ArrayList<ItemTypeProvider> = ArrayList()
        var hasLeft = false
        for (homeSection in homeSections) {
            // 只显示一个左聚头模块
            if (homeSection.itemType == 3) {
                // Later type-3 sections are skipped whole, their videos included.
                if (hasLeft) {
                    continue
                }
                hasLeft = true
            }

            // categoryId is rewritten for every kept section so that its books copy that section's
            // id into order; after the loop it holds the last kept section's id.
            viewModel.categoryId = homeSection.id
            if (!CollectionUtils.isEmpty(homeSection?.books)) {
                for (book in homeSection.books) {
                    book.itemType = homeSection.style
                    book.order = viewModel.categoryId
                }
                val sec = SectionTitleBean(homeSection.title, homeSection.id, "View All", false)
                sec.moduleStyle = homeSection.style
                if (homeSection.itemType == 3) {
                    resultData.add(sec)
                    resultData.add(homeSection)
                    // headerCount is the index of the section row just added: after one earlier
                    // section of 3 books (4 rows), the title makes 5 rows and the section 6, so it
                    // becomes 5.
                    viewModel.headerCount = resultData.size - 1
                } else {
                    resultData.add(sec)
                    resultData.addAll(homeSection.books)
                }
            }
            // A video section lists its series, which are rows of the video type themselves.
            if (!CollectionUtils.isEmpty(homeSection.videos)) {
                resultData.add(SectionTitleBean(homeSection.title, homeSection.id, "View All", false))
                resultData.addAll(homeSection.videos)
            }
        }
        val entity: AdapterDataEntity<ItemTypeProvider> = AdapterDataEntity()
        entity.data = resultData
        entity.pageIndex = viewModel.page
        viewModel.loadState.postValue(LoadState.Complete)
        viewModel.books.postValue(entity)
    }
}
