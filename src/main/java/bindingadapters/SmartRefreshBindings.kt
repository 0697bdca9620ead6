package bindingadapters

import androidx.databinding.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import handler.BindingClickHandler

object SmartRefreshBindings {
  @JvmStatic
  @BindingAdapter(value = ["refreshListener", "refreshStatus"], requireAll = false)
  fun bindRefresh(
    refreshLayout: SmartRefreshLayout,
    refreshListener: BindingClickHandler?,
    refreshStatus: Boolean = false,
  ) {
		if (refreshListener!=null) {
	refreshLayout.setOnRefreshListener(refreshListener)
}


    // When refreshStatus is true, a refresh can start only while none is running, and the method
    // returns without reaching the final call.
    if (refreshStatus) {
      refreshLayout.autoRefresh()
			return
    }
		refreshLayout.finishRefresh()

  }


}
