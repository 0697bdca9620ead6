/*
 * Forwards random calls to the java.util.Random that subclasses supply as impl.
 */
package random

import java.util.Random

abstract class PlatformRandom : RandomBase() {
    abstract val impl: Random

    override fun nextInt(): Int {
        return impl.nextInt()
    }

    override fun nextBits(bitCount: Int): Int {
        // Keeps the top bitCount bits, so 3 gives 0 to 7; the mask makes bitCount 0 return 0.
        return (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    override fun nextInt(until: Int): Int {
        return impl.nextInt(until)
    }
}
