package app.function

import core.BaseFunction

/**
 * Represents a supplier of results.
 *
 * @param R the type of the result
 */
interface Supplier<out R> : BaseFunction<R> {

    /**
     * Gets the supplied result.
     *
     * @return the supplied result
     */
    fun supply(): R
}
