package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

object LiveDataFactory {
    /**
     * A new AdapterDataFlow that starts with initial.
     */
    @JvmStatic
    fun <T> create(initial: T): AdapterDataFlow<T> = MutableStateFlow(initial)
}
