/*
 * Forwards the index of each newly selected banner page to an optional binding command and ignores
 * the banner's scroll callbacks.
 */
package bindingadapters

import com.youth.banner.listener.OnPageChangeListener
import command.BindingCommand

class BannerPageListener(
  val callback: BindingCommand<Int>?,
) :
  OnPageChangeListener {
  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
  }

  override fun onPageSelected(position: Int) {
    callback?.execute(position)
  }

  override fun onPageScrollStateChanged(state: Int) {
  }
}
