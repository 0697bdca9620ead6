/*
 * Shows the screen reached at the end of a book: it reads the book id and a first-read flag from
 * the launch intent, passes them to the view model, requests recommendations, and shows a
 * notification-permission dialog. Recommendations come back through the view model and appear in a
 * horizontal RecyclerView that uses a PagerSnapHelper and data binding. The layout's add-to-shelf
 * click goes through BookShelfClickProxy, which sends the shelf request and logs an analytics
 * action. getDataBindingConfig must run before anything reads endRecommendAdapter, because it is
 * the only place that assigns it.
 */
package com.garrivio.novelenders.ui.reads

import com.garrivio.novelenders.BR
import baseadapter.BaseRecyclerAdapter
import app.analytics.Analytics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookinfo.observer.ChangeObserver as BookInfoChangeObserver
import app.bookinfo.observer.UiChangeObserver
import com.garrivio.novelenders.base.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.base.BaseActivity
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.DiscoverBean
import app.databinding.DiscoverRatingBinding
import app.databinding.ReadEndLayoutBinding
import app.reader.dialog.AddBookObserver
import dialog.ModuleRecommendFinally
import dialog.ModuleRecommendObserver
import app.reader.dialog.ReadBottomViewModel
import app.bookinfo.observer.ChangeObserver
import app.notification.NotificationPermissionHelper
import androidx.recyclerview.widget.PagerSnapHelper

class ReadEndActivity : BaseActivity<ReadEndLayoutBinding, ReadBottomViewModel>() {
    @JvmField var recommendInitialized = false
    private val tag = "ReadEndActivity"

    override fun getDataBindingConfig(): DataBindingConfig {
        // This is where the lateinit adapter is set, just before the binding takes it; reading
        // endRecommendAdapter before this call throws UninitializedPropertyAccessException.
        endRecommendAdapter = RecommendAdapter(R.layout.item_end_recommend)
        return DataBindingConfig(R.layout.activity_read_end, BR.vm)
                .addBindingParam(BR.adapter, endRecommendAdapter)
                .addBindingParam(BR.snapHelper, PagerSnapHelper())
                .addBindingParam(BR.proxy, BookShelfClickProxy())
    }

    override fun initListeners() {
        // Each observer is given the activity, so it can act on this screen when its LiveData
        // changes.
        vm.pageChangeEvent.observe(this, ChangeObserver(this))
        vm.giftEvent.observe(this, BookInfoChangeObserver(this))
        vm.selectedBookEvent.observe(this, UiChangeObserver(this))
    }

    override fun initViews() {
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) {
            // RecyclerView calls this check on each child's params, so it also serves to resize
            // them. Returning true accepts every params object. Example: a 1000 px wide list with
            // 3 items gives each card 800 px, so part of the next card shows. A single item keeps
            // the width it already had.
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                val count = this.itemCount
                val width = this.width
                // with more than one item each card takes 80% of the width
                if (count > 1) {
                    lp.width = (width.toFloat() * 0.8f).toInt()
                }
                return true
            }

            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                // An IndexOutOfBoundsException during layout is printed and that layout pass is
                // dropped, so it does not crash the screen.
                try {
                    super.onLayoutChildren(recycler, state)
                } catch (ex: IndexOutOfBoundsException) {
                    ex.printStackTrace()
                }
            }
        }
        binding.recyclerView.layoutManager = layoutManager
    }

    override fun processLogic() {

        val extras = intent
        // With no "book_id" extra, the id falls back to 0 from defaultInt.
        val bookId = extras.getIntExtra("book_id", defaultInt)
        val firstRead = extras.getBooleanExtra("book_s_status", false)
        vm.bookId = bookId
        // The first-read flag goes to dismissEvent; a missing extra counts as false.
        vm.dismissEvent.setValue(firstRead)
        // ModuleRecommendFinally runs when the request ends, whether it succeeds or fails.
        // ModuleRecommendObserver gets the result, and both report into vm.
        ApiServices.getInstance().getModuleRecommend(4, bookId).doFinally(ModuleRecommendFinally(vm))
                .subscribe(ModuleRecommendObserver(vm))
        NotificationPermissionHelper.showNotifyDialog(this, 2, getPageTracker(), null)

    }

    inner class BookShelfClickProxy {
        /**
         * The analytics action is logged as soon as the request is sent, without waiting for
         * AddBookObserver to get the outcome.
         */
        fun addToShelf(bookId: Int) {
            ApiServices.getInstance().addBookShelf(bookId).subscribe(AddBookObserver(vm))
            Analytics.Events.logAction("readEndRecommendAdd", bookId.toString(), "book_id", pageTracker)

        }

        /** The read-end screen the binding's clicks act on. */
        val owner: ReadEndActivity
            get() = this@ReadEndActivity
    }

    lateinit var endRecommendAdapter: RecommendAdapter

    inner class RecommendAdapter internal constructor(layoutResId: Int) : BaseRecyclerAdapter<DiscoverBean>(layoutResId, null) {
        override fun convert(holder: BaseViewHolder, item: DiscoverBean) {
            // The cast assumes every holder is a BaseDataBindingHolder; any other holder type
            // throws ClassCastException. A null binding is skipped by the safe calls.
            val dataBindingHolder = holder as BaseDataBindingHolder<*>
            val itemBinding = dataBindingHolder.dataBinding as DiscoverRatingBinding?
            itemBinding?.discover = item
            // This applies the new item at once rather than on the next frame, so a recycled card
            // does not briefly show the previous book.
            itemBinding?.executePendingBindings()
        }
    }

    companion object {
        private const val defaultInt = 0
    }
}
