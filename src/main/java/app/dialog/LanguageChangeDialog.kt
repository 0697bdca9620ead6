/*
 * Offers a book language change. bindView takes a BookLanChangeBean from the "data" argument and a
 * string from "language", binds the bean into the layout and routes taps on two text views to
 * click handlers built on this dialog. onStart then stretches the window to the screen width and
 * clears its background.
 */
package app.dialog

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.databinding.LanguageItemBinding3
import app.dispatch3.ClickHandler
import app.listeners2.ViewClickListener
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.BookLanChangeBean

class LanguageChangeDialog : BaseDialogFragment<LanguageItemBinding3>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_language_change;
    }

    var languageChange: BookLanChangeBean? = null
    var language: String? = null
    override fun bindView() {
        languageChange = arguments?.getParcelable<BookLanChangeBean>("data")
        language = arguments?.getString("language")
        // binding!! throws if the binding has not been created before bindView runs.
        binding!!.apply {
            lifecycleOwner = this@LanguageChangeDialog
            setLanguageChange(this@LanguageChangeDialog.languageChange) // 使用数据绑定
            // Applies the bound bean now rather than on the next frame, so the views are filled
            // before the click listeners are attached.
            executePendingBindings()
             statusText.setOnClickListener(ClickHandler(this@LanguageChangeDialog))
             codeText.setOnClickListener(ViewClickListener(this@LanguageChangeDialog))
        }
    }

    override fun onStart() {
        super.onStart()
        // As wide as the screen: a dialog window would otherwise wrap the card's margins alone.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Alpha 0 makes the window background fully transparent, so only the layout's own drawing
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    override fun processLogic() {
    }

    companion object {
        const val initialFlag: Int = 0
    }
}
