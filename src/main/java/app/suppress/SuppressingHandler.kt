package app.suppress

import platform.BaseErrorHandler

/**
 * Keeps both errors: other is attached to primary as suppressed.
 */
open class SuppressingHandler : BaseErrorHandler() {

    /**
     * This adds [other] to the suppressed exceptions of [primary].
     */
    override fun handle(primary: Throwable, other: Throwable) = primary.addSuppressed(other)
}
