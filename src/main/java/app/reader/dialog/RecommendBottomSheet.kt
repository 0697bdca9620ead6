/*
 * Shows a bottom sheet of recommended books in a banner, bound through the view_bottom_recommend
 * layout. books and listener must be set before the sheet is first created, because onCreate
 * copies them into the binding once. selectedBook is passed to the layout as LiveData, and
 * reportQuit reads its current value to log a quit_recommend event against this sheet's book id.
 */
package app.reader.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.ReadRecord
import app.analytics.Analytics
import command.BannerClickEvent
import command.BannerListener
import command.BindingCommand
import app.databinding.HomeBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.ChapterContenBean
import com.garrivio.novelenders.pojo.DiscoverBean

class RecommendBottomSheet(context: Context?, themeResId: Int,
                           private val bookId: Int,
                           private val chapter: ChapterContenBean?,
                           private val sourcePage: ReadRecord?
) : BottomSheetDialog(context!!, themeResId) {
    @JvmField var selectedBook: MutableLiveData<DiscoverBean> = MutableLiveData<DiscoverBean>()
    fun reportQuit() {
        try {
            // Nothing is logged until selectedBook has a value; any exception from the analytics
            // call is printed and kept from reaching the caller.
            val param = selectedBook.value ?: return
            val eventDetail: MutableMap<String, String> = HashMap()
            // Arguments: the selected book's id, the item type "book", the source page and this
            // sheet's book id as a string.
            Analytics.Holder.instance.logRecommendAction("quit_recommend",
                    param.id.toString(),
                    "book",
                    null,
                    sourcePage,
                    bookId.toString(),
                    null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmField var listener: RecommendListener? = null
   lateinit   var binding: HomeBinding
   @JvmField var books: List<DiscoverBean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_bottom_recommend, null, false)
        // Requires a host ContextWrapper whose base context is a LifecycleOwner, as in the other
        // reader sheets.
        binding.setLifecycleOwner((context as ContextWrapper).baseContext as LifecycleOwner)
        binding.tabInfo = listener
        binding.discoverList = books
        binding.headerInfo = RecommendBannerAdapter()
        // pageIndex and modeState, though declared below, are initialized during construction, so
        // they are set before onCreate runs.
        binding.setPageIndex(pageIndex)
        binding.setModeState(modeState)
        binding.setBeanLiveData(selectedBook)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    interface RecommendListener {
        fun onBookSelected(bean: DiscoverBean?)
        fun close()
    }

    companion object {
        const val defaultIndex = 0
    }
    private val pageIndex = BindingCommand(BannerListener<Int> { i: Int ->

    }
    )
    private val modeState = BindingCommand(BannerListener<BannerClickEvent?> {}
    )
}
