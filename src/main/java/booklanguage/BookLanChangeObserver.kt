package booklanguage

import android.os.Bundle
import androidx.lifecycle.Observer
import app.dialog.LanguageChangeDialog
import com.garrivio.novelenders.pojo.BookLanChangeBean
import com.garrivio.novelenders.ui.main.MainActivity

/**
 * A linked book is in another language than the app: offers the language change in its dialog,
 * with the server's bean as "data" and the book's language as "language".
 */
class BookLanChangeObserver(val activity: MainActivity) : Observer<BookLanChangeBean?> {
    override fun onChanged(value: BookLanChangeBean?) {
        val bean = value ?: return
        try {
            val bundle = Bundle()
            bundle.putParcelable("data", bean)
            bundle.putString("language", bean.language)
            val dialog = activity.getFragment<LanguageChangeDialog>(LanguageChangeDialog::class.java, TAG, bundle)
            dialog.show(activity.supportFragmentManager, TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG = "language_change"
    }
}
