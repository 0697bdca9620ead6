package com.garrivio.novelenders.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

/**
 * Short messages to the user as a toast over the application. A call from a background thread is
 * posted to the main thread; an empty message shows nothing. The kinds of message (success, error,
 * info) all show the text as it is.
 */
object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(message: CharSequence?) {
        if (TextUtils.isEmpty(message)) return
        val text: CharSequence = message!!
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showToast(message: CharSequence?) = show(message)

    @JvmStatic
    fun showShort(message: CharSequence?) = show(message)

    @JvmStatic
    fun showText(message: CharSequence?) = show(message)

    @JvmStatic
    fun showMessage(message: CharSequence?) = show(message)

    @JvmStatic
    fun showInfo(message: CharSequence?) = show(message)

    @JvmStatic
    fun showSuccess(message: CharSequence?) = show(message)

    @JvmStatic
    fun showError(message: CharSequence?) = show(message)

    @JvmStatic
    fun showErrorToast(message: CharSequence?) = show(message)

    /** Shows the text already made from an error's code and message. */
    @JvmStatic
    fun showFormatted(text: CharSequence?, code: Int, message: String?) = show(text)
}
