/*
 * Lists gifts for a book and sends the chosen one as a reward for the current chapter. The sheet
 * takes TopupFansViewModel from the host's store, so it shares state with other users of that
 * store; onCreate sets the book id, posts the cached user and loads the list. A row tap stores
 * selectedGift, calls reward2 and logs a readSettingGiftReward event, while onStart and onStop
 * attach and detach the coins-not-enough and reward-success observers. onCreate must run before
 * onStart, since both depend on the lateinit viewModel and hostOwner.
 */
package app.reader.dialog

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.ReadRecord
import app.analytics.Analytics
import app.analytics.TrackerReadBean
import app.bookinfo.observer.ChangeObserver as BookInfoChangeObserver
import app.databinding.ChapterListBinding
import app.databinding.GiftItemBinding
import app.discover.ChangeObserver
import adapter.BaseRecyclerAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.ChapterContenBean
import com.garrivio.novelenders.pojo.GiftBean
import com.garrivio.novelenders.pojo.User
import com.garrivio.novelenders.ui.bookinfo.TopupFansViewModel

class GiftBottomSheet(context: Context?, themeResId: Int, private val bookId: Int,
                      defaultIndex: Int, private var contentBean: ChapterContenBean,private val sourcePage: ReadRecord?
) : BottomSheetDialog(context!!, themeResId) {
    lateinit var binding: ChapterListBinding
    val giftAdapter = GiftAdapter(R.layout.book_info_gift_item)
    lateinit var viewModel: TopupFansViewModel
    private lateinit var hostOwner: LifecycleOwner
    /**
     * Lazy, so each observer is built once and the same instance is re-added on every show.
     */
    private val coinsNotEnoughObserver by lazy { ChangeObserver(this) }
    private val rewardSuccessObserver by lazy { BookInfoChangeObserver(this) }
    /**
     * onGiftSelected ignores its argument and rewards whatever viewModel.selectedGift already
     * holds.
     */
    var listener = object : GiftListener {
        override fun onGiftSelected(chapterContentBean: ChapterContenBean) {
            viewModel.reward2()

            // With no gift selected, giftId becomes the string "null".
            Analytics.Holder.instance.logChapterRead("readSettingGiftReward",TrackerReadBean(bookId.toString(),contentBean).also { it.giftId = viewModel.selectedGift?.id.toString() }, sourcePage)
        }

        override fun close() {
            this@GiftBottomSheet.dismiss()
        }
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bottom_gift, null, false)
        val owner = (context as ContextWrapper).baseContext as LifecycleOwner
        // Resolved against the host's ViewModelStoreOwner, so reopening the sheet returns the same
        // instance with its earlier selectedGift and bookId.
        viewModel = ViewModelProvider((context as ContextWrapper).baseContext as ViewModelStoreOwner).get<TopupFansViewModel>(TopupFansViewModel::class.java)
        viewModel.pageTracker = sourcePage
        binding.setLifecycleOwner(owner)

        // Through the setters: the variables' public fields bypass the binding, which ran once already when the
        // started host took its lifecycle owner.
        binding.setListState(listener)
        binding.setChapter(contentBean)
        binding.setHeader(giftAdapter)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Set before loadGiftList so the request can use it; postValue delivers the user later on
        // the main thread, not before this method returns.
        viewModel.bookId = bookId
        viewModel.userInfo.postValue(User.getDiskCache())
        viewModel.loadGiftList()
        Log.d("bottom gift dialog", "onCreate bookId:" + bookId + " chapterId:" + contentBean?.chapteId + " chapterName:" + contentBean?.chapteName)
        // Item clicks send the tapped gift, with the same reward and logging as onGiftSelected.
        giftAdapter.setOnItemClickListener { _, view, position ->
            viewModel.selectedGift = giftAdapter.getItem(position)
            viewModel.reward2()

            Analytics.Holder.instance.logChapterRead("readSettingGiftReward",TrackerReadBean(bookId.toString(),contentBean).also { it.giftId = viewModel.selectedGift?.id.toString() }, sourcePage)
        }
        // Both observers are tied to the host's lifecycle and registered only while the sheet is shown.
        hostOwner = owner
    }

    override fun onStart() {
        super.onStart()
        viewModel.coinsNotEnoughEvent.observe(hostOwner, coinsNotEnoughObserver)
        viewModel.rewardSuccessEvent.observe(hostOwner, rewardSuccessObserver)
    }

    override fun onStop() {
        // removeObservers(hostOwner) drops every observer tied to that owner on these events, not
        // only the two added in onStart.
        viewModel.coinsNotEnoughEvent.removeObservers(hostOwner)
        viewModel.rewardSuccessEvent.removeObservers(hostOwner)
        super.onStop()
    }

    interface GiftListener {
        fun onGiftSelected(chapterContentBean: ChapterContenBean)
        fun close()
    }

    class GiftAdapter(layoutResId: Int) : BaseRecyclerAdapter<GiftBean, BaseDataBindingHolder<GiftItemBinding>>(layoutResId, null) {
        var position = 0
        /**
         * Executes bindings immediately so the recycled row shows the new gift within this layout
         * pass instead of on the next frame.
         */
        override fun convert(holder: BaseDataBindingHolder<GiftItemBinding>, item: GiftBean) {
            val binding: GiftItemBinding? = holder.dataBinding
            binding?.gift = item
            holder.dataBinding?.executePendingBindings()

        }

    }

    companion object {
        const val defaultIndex = 0
    }
}
