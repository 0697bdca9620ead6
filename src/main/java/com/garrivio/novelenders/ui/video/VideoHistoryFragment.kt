/*
 * Shows a paged list of video history entries. The fragment creates its adapter when it is
 * constructed and registers a child-click listener on it. It then binds the layout with the view
 * model under BR.vm and the adapter under BR.adapter. processLogic asks the view model to load
 * history, and initListeners observes the view model's placeholder with a UiChangeObserver. The
 * nested adapter binds each VideoHistoryBean into its row binding and exposes the follow button as
 * a clickable child view.
 */
package com.garrivio.novelenders.ui.video

import app.callback.VideoHistoryViewModel
import app.bookinfo.observer.UiChangeObserver
import app.callback.HistoryFollowListener
import app.databinding.RecyclerPageBinding
import app.databinding.VideoHistoryItemBinding
import com.garrivio.novelenders.base.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.BR
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.video.VideoHistoryBean
import loadmore.LoadMoreFooter
import loadmore.LoadMoreModule
import baseadapter.BaseRecyclerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoHistoryFragment : BaseFragment<RecyclerPageBinding, VideoHistoryViewModel>() {

    /**
     * Created when the fragment is constructed, so the listener set in getDataBindingConfig and
     * the adapter handed to the layout are the same instance.
     */
    var adapter = VideoHistoryAdapter(R.layout.item_video_history)

    override fun getDataBindingConfig(): DataBindingConfig {
        // Each call to getDataBindingConfig installs a new HistoryFollowListener on the same
        // adapter.
        adapter.setOnItemChildClickListener(HistoryFollowListener(this))
        return DataBindingConfig(R.layout.activity_video_history, BR.vm)
            .addBindingParam(BR.adapter, adapter)
    }

    override fun initListeners() {
        vm.placeholder.observe(this, UiChangeObserver(this))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun processLogic() {
        vm.loadHistory()
    }

    class VideoHistoryAdapter(layId: Int) : BaseRecyclerAdapter<VideoHistoryBean>(layId, null), LoadMoreModule {

        init {
            // Only taps on tvFollow reach the child-click listener set by the fragment; taps
            // elsewhere in the row do not.
            addChildClickViewIds(R.id.tvFollow)
        }

        override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreFooter {
            return LoadMoreFooter(baseQuickAdapter)
        }

        override fun convert(holder: BaseViewHolder, item: VideoHistoryBean) {
            // The cast assumes every holder is a BaseDataBindingHolder, and any other holder type
            // throws ClassCastException. A null binding is skipped by the safe calls.
            // executePendingBindings applies the item at once, so a recycled row does not keep the
            // previous entry's values until the next frame.
            val binding: VideoHistoryItemBinding? =
                (holder as BaseDataBindingHolder<*>).dataBinding as VideoHistoryItemBinding?
            binding?.videoHistory = item
            binding?.executePendingBindings()
        }

    }

}
