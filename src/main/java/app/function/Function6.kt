package app.function

import core.BaseFunction

/**
 * Represents a function that takes six arguments.
 *
 * @param P1 the type of the first argument to this function
 * @param P2 the type of the second argument to this function
 * @param P3 the type of the third argument to this function
 * @param P4 the type of the fourth argument to this function
 * @param P5 the type of the fifth argument to this function
 * @param P6 the type of the sixth argument to this function
 * @param R the type of the result of this function
 */
interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, out R> : BaseFunction<R>
