package app.coroutine

/**
 * Coroutine suspension state flags.
 */
enum class SuspendState {
    /**
     * Coroutine is suspended.
     */
    COROUTINE_SUSPENDED,

    /**
     * Undecided yet.
     */
    UNDECIDED,

    /**
     * Coroutine has resumed.
     */
    RESUMED
}
