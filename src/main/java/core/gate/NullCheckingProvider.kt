/*
 * Wraps a value source as a Provider whose get refuses null results.
 */
package core.gate

import inject.Provider
import core.result.ProviderResult

import java.io.ByteArrayOutputStream
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

open class NullCheckingProvider : Provider<ProviderResult> {
    val delegate: Any

    constructor(provider: Provider<ProviderResult>) {
        delegate = provider
    }

    // Mode 2 holds a byte buffer, any other mode a concurrent map
    constructor(mode: Int) {
        if (mode != 2) {
            delegate = ConcurrentHashMap<Any, Any>()
        } else {
            delegate = ByteArrayOutputStream()
        }
    }

    /**
     * get casts the delegate to Provider and forwards the call; a null result makes requireNonNull
     * throw NullPointerException with the message below, so callers never receive null.
     */
    override fun get(): ProviderResult {
        val result = (delegate as Provider<*>).get() as ProviderResult?
        return Objects.requireNonNull<ProviderResult>(result, "Cannot return null from a non-@Nullable @Provides method")
    }
}
