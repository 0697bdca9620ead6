/*
 * Shows a paged list of video series. The adapter is created inside getDataBindingConfig and bound
 * to the layout with the view model. processLogic asks the view model to load the videos, and
 * initListeners observes its refreshed value with a UiChangeObserver. Rows are bound through a
 * SeriesItemBinding2, and load-more is handled by a LoadMoreFooter.
 */
package com.garrivio.novelenders.ui.video

import app.callback.VideoListViewModel
import app.bookinfo.observer.UiChangeObserver
import app.databinding.ListActivityBinding
import app.databinding.SeriesItemBinding2
import com.garrivio.novelenders.base.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.BR
import com.garrivio.novelenders.R
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.video.SeriesBean
import loadmore.LoadMoreFooter
import loadmore.LoadMoreModule
import baseadapter.BaseRecyclerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class VideoMoreFragment : BaseFragment<ListActivityBinding, VideoListViewModel>() {

    /**
     * Reading this before getDataBindingConfig runs throws UninitializedPropertyAccessException.
     * Each later call replaces it with a fresh adapter.
     */
    lateinit var mAdapter: VideoMoreAdapter

    override fun getDataBindingConfig(): DataBindingConfig {
        mAdapter = VideoMoreAdapter(R.layout.item_more_video)
        return DataBindingConfig(R.layout.activity_video_more, BR.vm)
            .addBindingParam(BR.adapter, mAdapter)
    }

    override fun initListeners() {
        vm.refreshed.observe(this, UiChangeObserver(this))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun processLogic() {
        vm.loadHomeVideos()
    }

    class VideoMoreAdapter(layId: Int) : BaseRecyclerAdapter<SeriesBean>(layId, null), LoadMoreModule {

        override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreFooter {
            return LoadMoreFooter(baseQuickAdapter)
        }

        override fun convert(holder: BaseViewHolder, item: SeriesBean) {
            // Same pattern as the history list: the holder must be a BaseDataBindingHolder or the
            // cast throws. A null binding is ignored, and the row is bound immediately so recycled
            // rows show the new series.
            val binding: SeriesItemBinding2? =
                (holder as BaseDataBindingHolder<*>).dataBinding as SeriesItemBinding2?
            binding?.setSeries(item)
            binding?.executePendingBindings()
        }

    }

}
