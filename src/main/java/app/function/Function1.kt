package app.function

import core.BaseFunction

/**
 * Represents a function that takes one argument.
 *
 * @param P1 the type of the argument to this function
 * @param R the type of the result of this function
 */
interface Function1<in P1, out R> : BaseFunction<R> {

    /**
     * Invokes this function with the specified [argument].
     *
     * @param argument the argument for the function
     * @return the function result
     */
    operator fun invoke(argument: P1): R
}
