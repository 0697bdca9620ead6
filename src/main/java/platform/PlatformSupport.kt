package platform

/** What this platform offers to join a second error to the one being handled. */
class PlatformSupport {
    fun addSuppressed(cause: Throwable, exception: Throwable) = cause.addSuppressed(exception)

    companion object {
        @JvmField
        val current = PlatformSupport()
    }
}
