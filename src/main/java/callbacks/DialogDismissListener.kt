package callbacks

/**
 * Told when a dialog has closed, however it was closed.
 */
interface DialogDismissListener {
    fun onDismiss()
}
