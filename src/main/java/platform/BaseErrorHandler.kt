package platform

import random.RandomBase

/**
 * How a platform joins a second error that came up while the first was handled
 * (see [app.suppress.SuppressingHandler]), and which random source it offers.
 */
abstract class BaseErrorHandler {
    abstract fun handle(primary: Throwable, other: Throwable)

    /** The platform's random source; a newer platform may give a better one. */
    open fun createTask(): RandomBase = RandomPlatform.instance.defaultPlatformRandom()
}
