/*
 * Defines random number generation on top of nextBits and nextInt, and adds a ranged nextInt that
 * subclasses may override. DefaultRandom forwards every call to the shared platform instance and
 * deserializes back to the single default instance.
 */
package random

import platform.RandomPlatform
import java.io.Serializable

public abstract class RandomBase {
    public abstract fun nextBits(bitCount: Int): Int

    companion object {
        val defaultInstance = DefaultRandom()
        val platformRandom: RandomBase = RandomPlatform.instance.defaultPlatformRandom()
    }

    public abstract fun nextInt(): Int

    public abstract fun nextInt(until: Int): Int

    public open fun nextInt(from: Int, until: Int): Int {
        return nextIntInRange(from, until)
    }

    private fun nextIntInRange(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        val n = until - from

        // A negative n means until - from overflowed; the last loop then draws full Ints until one
        // falls in range.
        if (n > 0 || n == Int.MIN_VALUE) {
            if (n and -n == n) {
                // For a power of two such as n = 8, nBits is 31 - 28 = 3, so nextBits(3) gives 0
                // to 7.
                val nBits = 31 - n.countLeadingZeroBits()
                return nextBits(nBits) + from
            }
            while (true) {
                val bits = nextInt() ushr 1 // non-negative Int
                val rnd = bits % n
                // Overflow here means bits lies in the final partial block of n values, so the
                // draw is rejected to keep every remainder equally likely.
                if (bits - rnd + (n - 1) >= 0) {
                    return rnd + from
                }
            }
        } else {
            while (true) {
                val rnd = nextInt()
                if (rnd in from until until) return rnd
            }
        }
    }


    class DefaultRandom : RandomBase(), Serializable {
        override fun nextInt(): Int = platformRandom.nextInt()
        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)
        override fun nextInt(from: Int, until: Int): Int = platformRandom.nextInt(from, until)
        override fun nextInt(until: Int): Int = platformRandom.nextInt(until)

        private fun writeReplace(): Any = DefaultRandomHolder

        object DefaultRandomHolder : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = defaultInstance
        }
    }
}
