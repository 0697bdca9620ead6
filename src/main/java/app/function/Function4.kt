package app.function

import core.BaseFunction

/**
 * Represents a function that takes four arguments.
 *
 * @param P1 the type of the first argument to this function
 * @param P2 the type of the second argument to this function
 * @param P3 the type of the third argument to this function
 * @param P4 the type of the fourth argument to this function
 * @param R the type of the result of this function
 */
interface Function4<in P1, in P2, in P3, in P4, out R> : BaseFunction<R> {

    /**
     * Invokes this function.
     *
     * @param p1 the first argument for the function
     * @param p2 the second argument for the function
     * @param p3 the third argument for the function
     * @param p4 the fourth argument for the function
     * @return the function result
     */
    operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
