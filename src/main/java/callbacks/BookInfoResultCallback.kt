package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.garrivio.novelenders.ui.bookinfo.BookInfoFragment

/**
 * A screen opened from the book page came back with RESULT_OK (something was bought or read), so
 * the book's info is loaded again; any other result leaves the page as it was.
 */
class BookInfoResultCallback(private val fragment: BookInfoFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.vm.loadBookInfo()
        }
    }
}
