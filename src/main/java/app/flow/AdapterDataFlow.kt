package app.flow

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model's observable value that screens bind to and collect: a state flow, so it always
 * holds the latest value and hands it to every new collector.
 */
typealias AdapterDataFlow<T> = MutableStateFlow<T>
