/*
 * Data-binding adapters that set up list views from layout attributes. bindRecyclerAdapter or
 * bindRawAdapter attaches an adapter once. bindResultData then reads that attached adapter and
 * turns a load state plus a page of data into empty views, list contents and footer states, so it
 * needs an adapter attached first. bindScrollTrackCommand calls a command whenever scrolling
 * stops.
 */
package bindingadapters

import adapter.BaseRecyclerAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.AdapterDataEntity
import command.BannerClickEvent
import command.BindingCommand
import app.databinding.ItemTitleBinding
import zalvoLia.GridSpacingDecoration
import app.listeners.ClickHandler
import adapter2.BaseBindingAdapter
import state.LoadState
import util.dpToPx

object RecyclerViewBindings {

  @BindingAdapter(
	  value = ["dataAdapter", "itemPadding",  "itemClick", "loadMore", "startPosition"],
	  requireAll = false
  )
  @JvmStatic
  fun bindRecyclerAdapter(
	  recyclerView: RecyclerView,
	  dataAdapter: BaseQuickAdapter<*, *>,
	  itemPadding: Float = .0f,
	  itemClick: BindingCommand<BannerClickEvent>?,
	  loadMore: BindingCommand<*>?,
	  startPosition: Int?,
  ) {
	  // All setup runs only while the view has no adapter, so later binding passes with new
	  // attribute values change nothing here.
	  if (recyclerView.adapter == null) {
		  recyclerView.itemAnimator = null
		  // Stable ids must be set before the adapter is attached, because RecyclerView rejects
		  // the change once observers are registered.
		  // An adapter kept by its page across a new view is still observed by the old list.
		  if (!dataAdapter.hasObservers()) dataAdapter.setHasStableIds(true)
		  // A padding of zero or less adds no spacing; a value such as 8f is converted from dp to
		  // pixels first.
		  if (itemPadding>.0f) {
			  val itemDecoration = GridSpacingDecoration(itemPadding.dpToPx())
			  if (startPosition!=null) {
				  itemDecoration.excludedPositions = arrayListOf(startPosition)
			  }
			  recyclerView.addItemDecoration(itemDecoration)
		  }
		  if (itemClick!=null) {
			  // The list library's own adapters (not the app's BaseRecyclerAdapter) take the click directly.
			  if (dataAdapter is BaseRecyclerAdapter<*, *>)
			  dataAdapter.onItemClickListener = androidx.constraintlayout.core.state.ScreenCallbackDispatcher(itemClick)
			  else dataAdapter.setOnItemClickListener(androidx.constraintlayout.core.state.ScreenCallbackDispatcher(itemClick))
		  }
		  // The load-more footer is switched on only when a command is bound; bindResultData later
		  // drives that footer's states.
		  if (loadMore!=null) {
			  val loadMoreFooter = dataAdapter.loadMoreModule
			  loadMoreFooter.setOnLoadMoreListener(androidx.room.SharedCallbackDispatcher(loadMore))
			  loadMoreFooter.isEnableLoadMore = true
		  }
		  recyclerView.adapter = dataAdapter
	  }

  }

  @BindingAdapter(value = ["rawAdapter", "rawData", "rawPadding"], requireAll = false)
  @JvmStatic
  fun bindRawAdapter(
	  rv: RecyclerView,
	  rawAdapter: BaseBindingAdapter<Any?, *>?,
	  rawData: List<*>?,
	  rawPadding: Float?,
  ) {
	  // The data is handed to the adapter on every pass, before the attach check, so the first
	  // attach and later refreshes both show the new list.
	  rawAdapter?.data = rawData
	  if (rv.adapter==null) {
		  rv.itemAnimator = null
		  // Unlike bindRecyclerAdapter, any non-null padding adds a decoration, even zero.
		  if (rawPadding!=null) {
			  rv.addItemDecoration(GridSpacingDecoration(rawPadding.dpToPx()))
		  }
		  rv.adapter = rawAdapter
	  } else {
		  // Once the adapter is attached, each new list redraws everything rather than updating
		  // single items.
		  rv.adapter?.notifyDataSetChanged()
	  }
  }


  @BindingAdapter(
	  value = ["resultData", "requestStatus", "retry", "emptyLayoutRes", "enableEmpty"],
	  requireAll = false
  )
  @JvmStatic
  fun bindResultData(
	  rv: RecyclerView,
	  resultData: AdapterDataEntity<*>?,
	  requestStatus: LoadState?,
	  retry: BindingCommand<Void>?,
	  emptyLayoutRes: Int?,
	  enableEmpty: Boolean?,
  ) {
	  // Does nothing until a list adapter is attached.
	  val dataAdapter = (rv.adapter as? BaseQuickAdapter<Any?, *>) ?: return
	  // A missing page index counts as 0, which is handled like the first page, since pages 0 and
	  // 1 both pass the first-page checks.
	  val currentPage = resultData?.pageIndex ?: 0
	  // Load states are folded into codes: Loading 1, Error 2, Complete 3, and IncompleteContent
	  // or End 4. A null or other state gives -1 and changes nothing.
	  when (when (requestStatus) {
		  LoadState.Loading -> 1
		  LoadState.Error -> 2
		  LoadState.Complete -> 3
		  LoadState.IncompleteContent, LoadState.End -> 4
		  else -> -1
	  }) {
		  // On the first page a loading view replaces the list; on a later page, for example index
		  // 2, only the footer shows loading.
		  1 -> if (currentPage<=1) {
			  @SuppressLint("InflateParams") val view =
				  LayoutInflater.from(dataAdapter.recyclerView.context)
					  .inflate(R.layout.view_adapter_loading, null)
			  view.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
			  dataAdapter.setEmptyView(view)
		  } else {
			  dataAdapter.loadMoreModule.loadMoreToLoading()
		  }
		  // A first-page error shows a full error view whose text retries; a later-page error only
		  // marks the footer as failed.
		  2 -> if (currentPage<=1) {
			  val binding = DataBindingUtil.inflate<ItemTitleBinding>(
				  LayoutInflater.from(dataAdapter.recyclerView.context),
				  R.layout.view_network_error,
				  null, false
			  )
			  binding.root.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
			  dataAdapter.setEmptyView(binding.root)
			  //重新请求
			  binding.titleText.setOnClickListener(ClickHandler(retry))
		  } else {
			  dataAdapter.loadMoreModule.loadMoreFail()

		  }
		  3, 4 -> {
			  if (currentPage<=1) {
				  // Null data counts as empty. A null enableEmpty counts as enabled, so only an
				  // explicit false suppresses the empty view.
				  if (resultData?.data.isNullOrEmpty() && enableEmpty!=false) {
					  val view = LayoutInflater.from(dataAdapter.recyclerView.context)
						  .inflate(emptyLayoutRes ?: R.layout.view_empty_data,
							  null, false
						  )
					  view.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
					  dataAdapter.setEmptyView(view)
				  } else {
					  // This clears a loading or error view left by an earlier state.
					  dataAdapter.emptyLayout?.removeAllViews()
				  }
				  // The first page replaces the list; later pages append to it.
				  resultData?.data?.let { dataAdapter.setList(it) }

			  } else {
				  resultData?.data?.let { dataAdapter.addData(it) }
			  }
			  // Complete leaves load-more open, while IncompleteContent and End close it. Footer
			  // exceptions are printed and not rethrown, so the list update above still stands.
			  try {
				  if (requestStatus==LoadState.Complete) {
					  dataAdapter.loadMoreModule.loadMoreComplete()
				  } else {
					  dataAdapter.loadMoreModule.loadMoreEnd()
				  }
			  } catch (e: Exception) {
				  e.printStackTrace()
			  }
		  }
		  else -> Unit
	  }
  }


  @JvmStatic
  @BindingAdapter(value = ["rvScrollTrackCommand"], requireAll = false)
  fun bindScrollTrackCommand(
	  recyclerView: RecyclerView, command: BindingCommand<BannerClickEvent>?,
  ) {
	  recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
		  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			  super.onScrollStateChanged(recyclerView, newState)
			  // The command's consumer is called only when scrolling settles into idle, once per
			  // stop; a null command does nothing.
			  if (newState==SCROLL_STATE_IDLE) {
				  command?.apply {
					  this.consumer?.call(BannerClickEvent("", 0))
				  }
			  }
		  }
	  })
  }
}
