/*
 * Gives the banner view its page layout and binds each BannerBean to that page's data binding.
 */
package app.discover

import adapter3.ItemViewHolder
import androidx.databinding.DataBindingUtil
import app.databinding.BannerItemBinding
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.BannerBean

/**
 * The home banner's pages: one item_discover_top_banner per BannerBean.
 */
class BannerCreator :
    com.zhpan.bannerview.iiL1lLIil1L1_2<BannerBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_discover_top_banner

    override fun bindData(holder: ItemViewHolder<BannerBean>, data: BannerBean, position: Int, pageSize: Int) {
        // Reuses the binding already attached to a recycled page view and creates one only on
        // first use.
        val binding = DataBindingUtil.getBinding<BannerItemBinding>(holder.itemView)
            ?: DataBindingUtil.bind<BannerItemBinding>(holder.itemView)
        // If the view yields no binding, both calls are skipped. Otherwise executePendingBindings
        // applies the banner at once, so a reused page does not show the previous banner.
        binding?.setBanner(data)
        binding?.executePendingBindings()
    }
}
