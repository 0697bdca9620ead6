package ralleDex

import androidx.databinding.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import handler.BindingClickHandler
import rebound.SmoothReboundRunnable
import refresh.RefreshState

object SmartRefreshBindings {
  @JvmStatic
  @BindingAdapter(value = ["refreshListener", "refreshStatus"], requireAll = false)
  fun bindRefresh(
    refreshLayout: SmartRefreshLayout,
    refreshListener: BindingClickHandler?,
    refreshStatus: Boolean = false,
  ) {
		if (refreshListener!=null) {
	refreshLayout.IIiLLiIlIIILi = refreshListener
}


    // When refreshStatus is true, a refresh can start only from the None state, and the method
    // returns without reaching the final call.
    if (refreshStatus) {
      // Start is delayed 400 ms unless iII11lL1L1 is set.
      val delayed = if (refreshLayout.iII11lL1L1) 0 else 400
      val offset = refreshLayout.iILi1llLi
      // Midpoint of the two values, e.g. 1.0 and 2.0 give 1.5.
      val percent = (refreshLayout.iiilLI1IIlI + refreshLayout.iL1lLl1ll) / 2f
      // Only start the refresh animation from the idle state
      if (refreshLayout.IIlILLliLI1 == RefreshState.None && refreshLayout.iILi1llLi(refreshLayout.IlLiIliiL)) {
        val reboundRunnable = SmoothReboundRunnable(refreshLayout, percent, offset, false)
        // State leaves None before the runnable runs, so a repeat binding during the delay starts
        // no second animation.
        refreshLayout.setViceState(RefreshState.Refreshing)
        if (delayed > 0) refreshLayout.iLIILiL11.postDelayed(reboundRunnable, delayed.toLong())
        else reboundRunnable.run()
      }
			return
    }
		refreshLayout.iILiL1iiLL()

  }


}
