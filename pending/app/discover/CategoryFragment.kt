package app.discover

import app.adapter.BaseRecyclerAdapter
import app.adapter.OnItemClickListener
import app.databinding.CategoryItemBinding
import app.databinding.FragmentCategoryBinding
import app.loadmore.LoadMoreFooter
import app.loadmore.LoadMoreSupport
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.CategoryBean

class CategoryFragment :
    BaseFragment<FragmentCategoryBinding, CategoryViewModel>() {
    /**
     * The getter builds a new config and a new CategoryAdapter every time it is read.
     */
    override val dataBindingConfig: DataBindingConfig
        get() = DataBindingConfig(R.layout.fragment_category, 52)
            .addBindingParam(
                3,
        CategoryAdapter()
            )

    override fun initListeners() {

        // Item clicks are given a listener that does nothing.
        mBinding?.listViewModel?.multiTypeDelegate = OnItemClickListener { _, _, _ -> }

    }

    override fun processLogic() {}
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        // Categories are fetched only when the fragment is first shown. CategoryObserver puts the
        // result into vm.categories.
        ApiServices.getInstance().getCategory().subscribe(CategoryObserver(vm))
    }

    override fun detectiveLightMode(): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
    class CategoryAdapter :
        BaseRecyclerAdapter<Any?, BaseViewHolder>(
            R.layout.item_category
        ) ,LoadMoreSupport{
        override fun convert(holder: BaseViewHolder, item: Any?) {
            // Assumes every holder is a BaseDataBindingHolder. Any other holder throws
            // ClassCastException.
            val mBinding = (holder as BaseDataBindingHolder<*>)
            mBinding.dataBinding?.let {
                it as CategoryItemBinding
                // A null item is bound as a null category.
                it.setCategory(item as CategoryBean?)
            }
            (mBinding.dataBinding as CategoryItemBinding?)?.executePendingBindings()
        }

        /**
         * Each call creates a new footer.
         */
        override fun getLoadMoreModule(baseQuickAdapter: BaseRecyclerAdapter<*, *>): LoadMoreFooter {
            return LoadMoreFooter(baseQuickAdapter)
        }
    }
}
