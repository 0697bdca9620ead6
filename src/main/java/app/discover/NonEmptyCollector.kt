/*
 * Forwards only non-empty strings to the wrapped collector; a null value throws at the !! check.
 */
package app.discover

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyCollector(upstream: FlowCollector<String?>) : FlowCollector<String?> {
    val upstream: FlowCollector<String?>

    init {
        this.upstream = upstream
    }

    suspend override fun emit(value: String?) {
        if (value!!.length > 0) {
            upstream.emit(value)
        }
    }
}
