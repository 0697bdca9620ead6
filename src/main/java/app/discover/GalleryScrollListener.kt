/*
 * When the gallery selects an item, it redraws the adapter row at headerCount, plus one if a
 * header layout exists. For example, headerCount 2 with a header gives row 3. Any exception is
 * caught and ignored.
 */
package app.discover

import com.garrivio.novelenders.widget.GalleryLayoutManager

class GalleryScrollListener(val host: ChartsFragment2) : GalleryLayoutManager.ItemSelectedListener {
    override fun onItemSelected(currentPosition: Int) {
        try {
            val adapter = host.adapter
            val p = (host.vm as BookListViewModel).headerCount + (if (adapter.hasHeaderLayout()) 1 else 0)
            adapter.notifyItemChanged(p)
        } catch (_: Exception) {
        }
    }
}
