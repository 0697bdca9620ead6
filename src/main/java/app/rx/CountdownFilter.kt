package app.rx

import io.reactivex.rxjava3.functions.Predicate

/**
 * Lets interval ticks through while the countdown still has time left: tick n passes while
 * n <= [count], so a countdown of 3 shows 3, 2, 1, 0 and then the stream ends.
 * [kind] is the caller's slot number of this shared filter; every slot counts down the same way.
 */
class CountdownFilter(private val count: Long, private val kind: Int) : Predicate<Long> {
    override fun test(tick: Long): Boolean {
        return tick <= count
    }
}
