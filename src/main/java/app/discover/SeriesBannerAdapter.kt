/*
 * Feeds video series to a banner: each page inflates the video item layout, binds the series to
 * it, and gives its badge image a click listener built on this adapter.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.SeriesItemBinding
import app.ui.common.ClickActionListener
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.video.SeriesBean
import com.youth.banner.adapter.BannerAdapter

class SeriesBannerAdapter: BannerAdapter<SeriesBean, BaseDataBindingHolder<*>>(null) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<*> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_video, parent, false)
        return BaseDataBindingHolder<SeriesItemBinding>(view)
    }

    override fun onBindView(holder: BaseDataBindingHolder<*>?, data: SeriesBean?, position: Int, size: Int) {
        val binding = holder?.dataBinding as SeriesItemBinding?
        binding?.series = data
        val view = (holder?.dataBinding as SeriesItemBinding?)?.badgeImage
        view?.setOnClickListener(ClickActionListener(this@SeriesBannerAdapter))
    }

    /**
     * Wraps the banner position into the data range: with 3 series, position 7 maps to 1.
     */
    override fun getRealPosition(position: Int): Int {
        return position % mDatas.size
    }
}
