/*
 * A click handler that opens a book's detail page from the book info fragment, passing a bundle
 * with the book id plus the page tracker's title and source.
 */
package app.bookinfo.observer

import android.os.Bundle
import android.view.View
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.DiscoverBean
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment

class `BookDetailNavigator`(@JvmField val book: DiscoverBean, @JvmField val fragment: BookInfoFragment) : (View) -> Unit {
    /**
     * Opens the detail page of [book], passing on the source of the fragment's page tracker.
     */
    override fun invoke(view: View) {
        val bundle = Bundle().apply { putInt("book_id", book.id) }
        // Title and source are each added only when non-null, so the bundle may carry just
        // book_id.
        fragment.pageTracker?.let {
            it.title?.let { title ->
                bundle.putString("source_path", title)
            }
            it.source?.let { source ->
                bundle.putString("source_params", source)
            }
        }
        fragment.navigateSafely(R.id.action_detail2detail, bundle)
    }

}
