package app.util

import android.view.View

/**
 * Click wiring for screens written in Kotlin: the block runs on each click of the view.
 */
object ViewEventUtil {
    @JvmStatic
    fun bindClick(view: View, block: () -> Unit) {
        view.setOnClickListener { block() }
    }

    @JvmStatic
    fun setOnClick(view: View, block: () -> Unit) = bindClick(view, block)
}
