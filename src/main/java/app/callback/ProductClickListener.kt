/*
 * Makes the tapped product the only selected one, then reports it with the popup's episode to its
 * listener; with no episode set, only the selection changes.
 */
package app.callback

import android.view.View

import adapter2.BaseBindingAdapter
import adapter2.OnItemClickListener

class ProductClickListener(
    val popup: EpisodeRechargePopup
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseBindingAdapter<*, *>, v: View, position: Int) {
        popup.data.forEach {
            it.isSelected.set(false)
        }
        popup.data[position].isSelected.set(true)

        val tmpEpisode = popup.episode ?: return
        popup.listener?.onProductSelected(popup.data[position], tmpEpisode)
    }
}
