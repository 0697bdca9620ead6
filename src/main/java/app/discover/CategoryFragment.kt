/*
 * Shows the category list: the fragment binds fragment_category with its view model under BR.vm
 * and hands a CategoryAdapter to the layout as an extra binding parameter. On first visibility it
 * requests categories, and a CategoryObserver writes the result into the view model for the list
 * to display. Tapping a row navigates to the category's book list.
 */
package app.discover

import com.garrivio.novelenders.BR
import adapter.BaseRecyclerAdapter
import androidx.core.os.bundleOf
import listener.OnItemClickListener
import app.databinding.CategoryItemBinding
import app.databinding.ListBinding3 as FragmentCategoryBinding
import loadmore.LoadMoreFooter
import loadmore.LoadMoreModule as LoadMoreSupport
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.pojo.CategoryBean

class CategoryFragment :
    BaseFragment<FragmentCategoryBinding, CategoryViewModel>() {
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_category, BR.vm)
            .addBindingParam(
                3,
        CategoryAdapter()
            )

    override fun initListeners() {

        // A tapped category opens its book list.
        mBinding?.listViewModel?.onItemClickListener = OnItemClickListener { adapter, _, position ->
            val category = adapter.getItem(position) as CategoryBean
            navigateSafely(R.id.fragment_category_book, bundleOf("categoryId" to category.id, "categoryName" to category.name))
        }

    }

    override fun processLogic() {}
    /**
     * The request runs on first visibility, not in the empty processLogic, so categories load only
     * once the tab is actually shown; CategoryObserver registers the subscription with vm.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        ApiServices.getInstance().getCategory().subscribe(CategoryObserver(vm))
    }

    override fun detectiveLightMode(): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
    /**
     * Renders each item with item_category and, through LoadMoreSupport, supplies a LoadMoreFooter
     * for the quick adapter.
     */
    class CategoryAdapter :
        BaseRecyclerAdapter<Any?, BaseDataBindingHolder<*>>(
            R.layout.item_category
        ) ,LoadMoreSupport{
        override fun convert(holder: BaseDataBindingHolder<*>, item: Any?) {
            val mBinding = (holder as BaseDataBindingHolder<*>)
            mBinding.dataBinding?.let {
                it as CategoryItemBinding
                // Items are cast to CategoryBean and set on the row's CategoryItemBinding.
                it.setCategory(item as CategoryBean?)
            }
            (mBinding.dataBinding as CategoryItemBinding?)?.executePendingBindings()
        }

        override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): LoadMoreFooter {
            return LoadMoreFooter(baseQuickAdapter)
        }
    }
}
