/*
 * Shows one tab's home modules in a multi-type list whose type-3 row hosts an inner gallery driven
 * by headerState. initListeners wires the click, load-more and gallery-selection listeners and
 * hands the gallery layout manager to the list adapter. The first time the fragment becomes
 * visible it requests that tab's home data, which BookListDataObserver turns into rows on the view
 * model.
 */
package app.discover

import androidx.constraintlayout.core.state.ScreenCallbackDispatcher
import androidx.room.SharedCallbackDispatcher
import app.databinding.GoTopRecyclerBinding
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.base.BaseFragment
import com.garrivio.novelenders.base.DataBindingConfig
import com.garrivio.novelenders.widget.GalleryLayoutManager
import app.notification.DensityUtil

class ChartsFragment2 : BaseFragment<GoTopRecyclerBinding, BookListViewModel>() {
    lateinit var layoutManager: GalleryLayoutManager
    /**
     * headerState is passed to the list adapter, which binds it to the inner gallery of the type-3
     * row; its clicks go to DiscoverItemClickListener.
     */
    var headerState: DiscoverAdapter2 = DiscoverAdapter2(0)
    var adapter: DiscoverAdapter = DiscoverAdapter(headerState)

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_custom_module,
            52)
    }

    override fun initListeners() {
        adapter.apply {
            setOnItemChildClickListener(ScreenCallbackDispatcher(this@ChartsFragment2))
            // A tapped book opens its page, a tapped section title its more-list; the same
            // listener ends the load-more footer.
            val listener = SharedCallbackDispatcher(this@ChartsFragment2)
            onItemClickListener = listener
            loadMoreModule.setOnLoadMoreListener(listener)
        }

        headerState.onItemClickListener = DiscoverItemClickListener(this)

        // layoutManager is lateinit and DiscoverItemClickListener reads it, so it has to be
        // created here before any gallery click is handled.
        layoutManager = GalleryLayoutManager(context)
        layoutManager.apply {
            edgePadding = DensityUtil.dpToPx(20f)
            itemSpacing = DensityUtil.dpToPx(15f)
            itemSelectedListeners.add(GalleryScrollListener(this@ChartsFragment2))
        }

        adapter.layoutManager = layoutManager
        mBinding.adapter = adapter
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        vm.apply { ApiServices.getInstance().getHomeData(tabId).subscribe(
            BookListDataObserver(vm)) }
    }

    override fun processLogic() {
        // tabId falls back to 0 when there are no arguments or no such key.
        vm.tabId = arguments?.getInt("tabId") ?: 0
    }

    override fun detectiveLightMode(): Boolean {
        return false
    }
}
