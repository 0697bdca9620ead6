/*
 * Shows a bottom sheet whose view_bottom_comment layout is bound to the given chapter and to
 * listener, which handles submitting and closing. The host context must be a ContextWrapper whose
 * base context is a LifecycleOwner, and listener must be assigned before the sheet is first
 * created, since it is copied into the binding only there.
 */
package app.reader.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.databinding.ChapterContentBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.ChapterContenBean

//阅读器书评
class CommentBottomSheet(context: Context?, themeResId: Int,
                         private val chapter: ChapterContenBean?)
    : BottomSheetDialog(context!!, themeResId) {

    @JvmField var listener: CommentListener? = null
    lateinit var binding: ChapterContentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context!!), R.layout.view_bottom_comment, null, false)

        // Ties LiveData in the layout to the host's lifecycle; a context of any other shape fails
        // here with a ClassCastException.
        binding.setLifecycleOwner((context as ContextWrapper).baseContext as LifecycleOwner)
        binding.listener = listener
        binding.chapter = chapter

        binding.executePendingBindings()
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        // Posts a task built from this sheet to run on the main thread 300 ms after creation.
        Handler(Looper.getMainLooper()).postDelayed(androidx.constraintlayout.helper.widget.TaskCodeRunnable(this), 300)
    }

    interface CommentListener {
        fun onCommentSubmit(editText: EditText?, book: ChapterContenBean?)
        fun close()
    }

    companion object {
        const val defaultIndex = 0
    }
}
