/*
 * Gives each thread its own java.util.Random, created on first use, and reads it afresh on every
 * impl access.
 */
package random

import java.util.Random

class ThreadLocalRandom : PlatformRandom() {
    val randomStorage: ThreadLocal<Random> = RandomThreadLocal()

    override val impl: Random
        get() = randomStorage.get()

    class RandomThreadLocal : ThreadLocal<Random>() {
        public override fun initialValue(): Random {
            return Random()
        }
    }
}
