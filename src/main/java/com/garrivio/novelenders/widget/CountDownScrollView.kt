/*
 * Scroll view that watches the total vertical finger travel. It reports once when the travel
 * passes a threshold, and reports idle one second after the finger lifts. dispatchTouchEvent
 * counts travel on each move and, once past the threshold, stops counting and notifies the
 * listener. A down event cancels any pending idle timer, and up or cancel restarts it. When the
 * timer finishes it calls onScrollIdle and resets the flag and the distance, so the next gesture
 * can reach the threshold again. Every event is still passed to NestedScrollView, so scrolling
 * itself is never blocked.
 */
package com.garrivio.novelenders.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class CountDownScrollView : NestedScrollView {

    /**
     * Set once the threshold has fired, and cleared only by the idle timer, so that
     * onScrollThresholdReached is called once per idle cycle.
     */
    private var isScrollIntercepted: Boolean = false
    private var totalScrollDistance = 0f
    private var lastTouchY = 0f
    private val scrollThreshold = 300
    var scrollListener: ScrollListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A single one-second countdown with no tick work. Only onFinish matters, and it runs when no
     * new touch-down has cancelled it.
     */
    val countDownTimer = object : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            scrollListener?.onScrollIdle()
            isScrollIntercepted = false
            totalScrollDistance = 0f
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // ev is non-null here, because a null event gives a null action, which matches no
                // branch.
                lastTouchY = ev!!.y
                countDownTimer.cancel()
            }

            MotionEvent.ACTION_MOVE -> {
                if (isScrollIntercepted) {
                    // 如果已经拦截过，直接交给系统处理
                    return super.dispatchTouchEvent(ev)
                }

                // 计算滑动距离
                if (totalScrollDistance >= scrollThreshold) {
                    scrollListener?.onScrollThresholdReached()
                    isScrollIntercepted = true
                }
                // Distance is added after the threshold check, so the listener fires on the move
                // after the total first reaches 300 px. For example, three moves of 100 px reach
                // 300, and the fourth move fires it. Travel in both directions counts, so 200 px
                // down and then 100 px up also makes 300.
                totalScrollDistance += abs(ev!!.y - lastTouchY)
                lastTouchY = ev.y
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                countDownTimer.cancel()
                // Cancelling before starting restarts the full second, so the idle callback comes
                // one second after the last lift.
                countDownTimer.start()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    interface ScrollListener {
        fun onScrollThresholdReached()

        fun onScrollIdle()
    }

}
