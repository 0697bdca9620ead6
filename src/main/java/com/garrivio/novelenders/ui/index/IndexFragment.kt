/*
 * Shows a book's chapter list and opens the reader at a chosen chapter. processLogic reads the
 * book id from the arguments into both bookId and vm.currentPage. Each resume of the view
 * lifecycle then requests the book info and reloads the index for that id. A coroutine tied to the
 * view lifecycle collects vm.eventFlow, and each IndexBean it receives starts ReadActivity for
 * that chapter and logs the choice.
 */
package com.garrivio.novelenders.ui.index

import com.garrivio.novelenders.BR
import app.analytics.Analytics
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.IndexBean
import com.garrivio.novelenders.ui.read.ReadActivity
import app.databinding.IndexBinding2
import app.index.BookInfoObserver
import app.index.IndexAdapter
import app.index.IndexViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class IndexFragment : BaseFragment<IndexBinding2, IndexViewModel>() {
    private val adapter: IndexAdapter = IndexAdapter(R.layout.item_index)

    /**
     * Stays 0 when the fragment has no arguments, and the resume requests then use 0.
     */
    private var bookId: Int = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        // The title variable starts as an empty string; the adapter and click proxy become binding
        // variables next to the view model.
        return DataBindingConfig(R.layout.fragment_index, BR.vm)
            .addBindingParam(BR.title, "")
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.clickProxy, ClickProxy())
    }

    override fun initListeners() {
        // Registered on the view's lifecycle, so the observer goes away with the view and fires
        // again each time the view resumes.
        viewLifecycleOwner.lifecycle.addObserver(IndexObserver())
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends for as long as the view lifecycle scope lives and ends when that
            // scope is cancelled.
            vm.eventFlow.collect(BookChapterCollector(this@IndexFragment))
        }
    }

    inner class ClickProxy {
        // The order icon beside the chapter count: any value on scrollEvent flips the list's
        // layout (RecyclerViewBindings2.bindReverseLayout); the icon turns with the order.
        fun onBannerClick(view: android.widget.ImageView) {
            view.isSelected = !view.isSelected
            view.rotation = if (view.isSelected) 180f else 0f
            // Selected means 1 and unselected means 0, so the icon's state and rotation always
            // match the value sent.
            vm.scrollEvent.value = if (view.isSelected) 1 else 0
        }
    }

    override fun processLogic() {
        arguments?.let {
            // getInt gives 0 when "book_id" is absent.
            bookId = it.getInt("book_id")
            vm.currentPage = bookId
        }
    }

    inner class IndexObserver : LifecycleObserver {
        @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
        fun resume() {
            // Both loads run on every resume, so coming back from the reader refreshes the book
            // info and chapter list.
            ApiServices.getInstance().getBookInfo(bookId, 0).subscribe(BookInfoObserver(vm))
            vm.loadIndex(bookId)
        }
    }

    class BookChapterCollector(val fragment: IndexFragment) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            when (value) {
                // Null and any value that is not an IndexBean are ignored.
                null -> Unit
                is IndexBean -> {
                    fragment.startActivity(Intent(fragment.mActivity, ReadActivity::class.java).apply {
                        putExtra("book_id", value.bookId)
                        putExtra("chapter_id", value.id)
                        // Each source extra is added only when pageTracker exists and that field
                        // is non-null.
                        fragment.pageTracker?.let {
                            it.title?.let { putExtra("source_path", it) }
                            it.source?.let { putExtra("source_params", it) }
                        }
                    })
                    // Logged after the reader is started, with the book id as the value and the
                    // chapter id as an extra parameter.
                    Analytics.Holder.instance.logActionWithParams(
                        "bookDetailMenuChapter",
                        value.bookId.toString(),
                        "book_id",
                        hashMapOf<String, Any>(
                            "chapter_id" to value.id
                        ), fragment.pageTracker
                    )
                }
                else -> Unit
            }
        }
    }
}
