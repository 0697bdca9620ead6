package platform

/**
 * How a platform joins a second error that came up while the first was handled
 * (see [app.suppress.SuppressingHandler]).
 */
abstract class BaseErrorHandler {
    abstract fun handle(primary: Throwable, other: Throwable)
}
