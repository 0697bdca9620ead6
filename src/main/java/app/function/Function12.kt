package app.function

import core.BaseFunction

/**
 * Represents a function that takes twelve arguments.
 *
 * @param P1 the type of the first argument to this function
 * @param P2 the type of the second argument to this function
 * @param P3 the type of the third argument to this function
 * @param P4 the type of the fourth argument to this function
 * @param P5 the type of the fifth argument to this function
 * @param P6 the type of the sixth argument to this function
 * @param P7 the type of the seventh argument to this function
 * @param P8 the type of the eighth argument to this function
 * @param P9 the type of the ninth argument to this function
 * @param P10 the type of the tenth argument to this function
 * @param P11 the type of the eleventh argument to this function
 * @param P12 the type of the twelfth argument to this function
 * @param R the type of the result of this function
 */
interface Function12<in P1, in P2, in P3, in P4, in P5, in P6, in P7, in P8, in P9, in P10, in P11, in P12, out R> : BaseFunction<R>
