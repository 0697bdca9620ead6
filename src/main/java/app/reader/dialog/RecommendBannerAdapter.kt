/*
 * Pages a banner of recommended books, inflating item_read_bottom for each page and binding its
 * DiscoverBean.
 */
package app.reader.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.DiscoverItemBinding3
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.DiscoverBean
import com.youth.banner.adapter.BannerAdapter

// 阅读器 推荐
class RecommendBannerAdapter : BannerAdapter<DiscoverBean, BaseDataBindingHolder<DiscoverItemBinding3>>(null) {
    /**
     * Maps a looping page position onto the data by modulo, e.g. position 7 with 5 books gives 2;
     * mDatas must be non-empty.
     */
    override fun getRealPosition(position: Int): Int {
        return position % mDatas.size
    }

    override fun onBindView(holder: BaseDataBindingHolder<DiscoverItemBinding3>?, data: DiscoverBean?, position: Int, size: Int) {

        // A null holder or binding leaves the page unbound.
        holder?.dataBinding?.discover=data
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<DiscoverItemBinding3> {
        return BaseDataBindingHolder<DiscoverItemBinding3>(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_bottom, parent, false))
    }
}
