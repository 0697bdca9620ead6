package taskimpl

import random.PlatformRandom
import java.util.Random

/**
 * Random source backed by the JDK's per-thread generator, so callers on different threads
 * never contend for one Random.
 */
class TaskImpl : PlatformRandom() {
    override val impl: Random
        get() = java.util.concurrent.ThreadLocalRandom.current()
}
