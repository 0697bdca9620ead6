/*
 * Shows attribution details for a book. bindView gives the layout the attribution model and a
 * PageState, reads the "book_id" argument and requests that book's info. The result goes to a
 * BookInfoObserver built on the same model, so the attribution field must be set before bindView
 * runs.
 */
package app.dialog

import app.base.BaseDialogFragment
import app.databinding.PageItemBinding
import app.observers.AttributionViewModel
import app.main.observers.BookInfoObserver
import com.garrivio.novelenders.R
import com.garrivio.novelenders.api.ApiServices
import com.garrivio.novelenders.ui.main.EmptyAction

class AttributionDialog: BaseDialogFragment<PageItemBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_attribution
    }

    /**
     * Set by the caller before the view is bound. When it is null, the layout gets no model and no
     * book info is fetched.
     */
    var attribution: AttributionViewModel? = null

    override fun bindView() {
        binding?.apply {
            chapter = attribution
            pageState = PageState()
            arguments?.let { args ->
                var bookId = args.getInt("book_id");
                attribution?.apply {

                    // The model's retryCount takes the book id. getInt yields 0 when "book_id" is
                    // absent, and that 0 is then also the id requested.
                    retryCount = bookId
                    ApiServices.getInstance().getBookInfo(bookId, 0).doAfterTerminate(EmptyAction(this)).subscribe(
                        BookInfoObserver(this))
                }
            }
        }
    }

    override fun processLogic() {

    }

    /** What the layout's buttons act on: this dialog. */
    inner class PageState {
        val owner: AttributionDialog
            get() = this@AttributionDialog
    }

}
