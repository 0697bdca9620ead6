package app.function

import core.BaseFunction

/**
 * Represents a function that takes two arguments.
 *
 * @param P1 the type of the first argument to this function
 * @param P2 the type of the second argument to this function
 * @param R the type of the result of this function
 */
interface Function2<in P1, in P2, out R> : BaseFunction<R> {

    /**
     * Invokes this function.
     *
     * @param p1 the first argument for the function
     * @param p2 the second argument for the function
     * @return the function result
     */
    operator fun invoke(p1: P1, p2: P2): R
}
