package core

/**
 * Common type of the app's function interfaces ([app.function.Function1] ... [app.function.Supplier]).
 *
 * @param R the type of the result of the function
 */
interface BaseFunction<out R>
