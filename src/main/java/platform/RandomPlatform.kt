package platform

import random.RandomBase
import random.ThreadLocalRandom

/** Gives the random source of this platform: one java.util.Random per thread. */
class RandomPlatform {
    fun defaultPlatformRandom(): RandomBase = ThreadLocalRandom()

    companion object {
        @JvmField
        val instance = RandomPlatform()
    }
}
