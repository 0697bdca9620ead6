/*
 * Handles child clicks in the watch-history list. Only the tvFollow view goes on, and a row whose
 * isShelf flag is 1 stops there. Otherwise the series id is sent to addFanVideo, and an
 * AddShelfObserver holding the fragment's vm and the row gets the result.
 */
package app.callback

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.pojo.video.VideoHistoryBean
import com.garrivio.novelenders.ui.video.VideoHistoryFragment

/**
 * The follow button of a watched series: a series not yet on the shelf is added to it.
 */
class HistoryFollowListener(private val fragment: VideoHistoryFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id != R.id.tvFollow) {
            return
        }
        // The cast assumes every item in this adapter is a VideoHistoryBean; any other item type
        // throws ClassCastException.
        val history = adapter.getItem(position) as VideoHistoryBean
        if (history.isShelf.get() == 1) {
            return
        }
        ApiServices.getInstance()
            .addFanVideo(history.videoId.toString())
            .subscribe(AddShelfObserver(fragment.vm, history))
    }
}
