/*
 * Builds a horizontal reading-progress track from a list of WelfareItem. The track has a small
 * round marker on the left, a time label at the bottom left, and then one segment per item. Each
 * segment has a track line, an icon at its right end, the reward amount above it and the required
 * minutes below it. The segments are arranged in list order by a Flow placed right of the marker.
 * An item's status, read once during the build, decides the icon and the line color, and for
 * status 0 also a looping shake animation and a click handler. Running animators are kept in a
 * list so that they can be cancelled when the layout is rebuilt or detached, and restarted when it
 * is attached.
 */
package com.garrivio.novelenders.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import app.notification.DensityUtil
import app.util.createRoundedBackground
import com.garrivio.novelenders.R
import com.garrivio.novelenders.pojo.welfare.WelfareItem
import bindingadapters.ClickDispatcher

class ReadProgressLayout : ConstraintLayout {

    /**
     * Ids of the per-item containers in list order, handed to the Flow so that it knows which
     * views to lay out and in what order.
     */
    private val layoutIds: MutableList<Int> = java.util.ArrayList()
    /**
     * Shake animators for status-0 items. They repeat forever, so they only stop when cancelled
     * from this list.
     */
    private val animators: MutableList<ObjectAnimator> = java.util.ArrayList<ObjectAnimator>()

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val progressColor: Int = Color.parseColor("#FD3937")
    private val trackColor: Int = Color.parseColor("#FFD6D6")
    private val iconSize: Int = DensityUtil.dp(30f)
    private val rewardIcon = R.drawable.vc_reward
    private val unrewardIcon = R.drawable.vc_unreward
    private val lineHeight: Int = DensityUtil.dp(5f)

    fun setItemData(list: List<WelfareItem>?) {
        // A null or empty list returns before anything is cleared, so the previous track and its
        // animators stay as they were.
        if (list == null || list.isEmpty()) {
            return
        }
        // Old views, animators and ids are all cleared before rebuilding. Otherwise the old
        // animators keep running on removed views, and the Flow would reference ids that no longer
        // exist.
        removeAllViews()
        animators.forEach { it.cancel() }
        animators.clear()
        layoutIds.clear()

        val icon = View(context)
        // The marker needs an id because the Flow is constrained to its top, bottom and right
        // edge.
        icon.id = View.generateViewId()
        // The marker is a 15 dp square with a rounded background in the progress color, centered
        // vertically at the parent's left edge.
        val bd = DensityUtil.dp(15f)
        icon.background = createRoundedBackground(bd, ColorStateList.valueOf(progressColor))
        val heroIconParam = LayoutParams(bd, bd)
        heroIconParam.topToTop = LayoutParams.PARENT_ID
        heroIconParam.bottomToBottom = LayoutParams.PARENT_ID
        heroIconParam.leftToLeft = LayoutParams.PARENT_ID
        addView(icon, heroIconParam)

        val voucherText = TextView(context)
        voucherText.textSize = 10f
        voucherText.text = context.getString(R.string.read_progress_vouchers)
        voucherText.setTextColor(Color.parseColor("#999999"))

        val timeText = TextView(context)
        timeText.textSize = 10f
        timeText.text = context.getString(R.string.read_progress_time)
        timeText.setTextColor(Color.parseColor("#999999"))
        // Pinned to the parent's bottom-left corner, under the vertically centered marker.
        val timeParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        timeParam.leftToLeft = LayoutParams.PARENT_ID
        timeParam.bottomToBottom = LayoutParams.PARENT_ID
        addView(timeText, timeParam)

        for (welfare in list) {
            val container = ConstraintLayout(context)
            // Width 0 is match-constraint, so each segment's width comes from the Flow's
            // constraints rather than from its content.
            container.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
            // The generated id is recorded in layoutIds before the view is added, which keeps the
            // ids in the same order as the list.
            container.id = View.generateViewId()
            layoutIds.add(container.id)
            addView(container)

            val lineView = View(context)
            lineView.setBackgroundColor(trackColor)
            // The line spans the container's width and is centered vertically. The icon frame is
            // added afterwards, so it draws over the line's right end.
            val lineParam = LayoutParams(LayoutParams.MATCH_PARENT, lineHeight)
            lineParam.topToTop = LayoutParams.PARENT_ID
            lineParam.bottomToBottom = LayoutParams.PARENT_ID
            container.addView(lineView, lineParam)

            val iconLayout = FrameLayout(context)
            // The icon frame needs an id because both the reward text and the minutes text are
            // anchored to it.
            iconLayout.id = View.generateViewId()
            val iconLayoutParam = LayoutParams(iconSize, iconSize)
            iconLayoutParam.rightToRight = LayoutParams.PARENT_ID
            iconLayoutParam.topToTop = LayoutParams.PARENT_ID
            iconLayoutParam.bottomToBottom = LayoutParams.PARENT_ID
            container.addView(iconLayout, iconLayoutParam)

            val rewardText = TextView(context)
            rewardText.textSize = 10f
            // Shows the balance with a leading plus sign, for example a balance of 50 gives "+50".
            rewardText.text = "+" + welfare.balance
            rewardText.setTextColor(Color.parseColor("#999999"))
            val rewardParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            rewardParam.leftToLeft = iconLayout.id
            rewardParam.rightToRight = iconLayout.id
            rewardParam.bottomToTop = iconLayout.id
            rewardParam.bottomMargin = DensityUtil.dp(8f)
            container.addView(rewardText, rewardParam)

            val view = ImageView(context)
            view.setImageResource(
                when (welfare.status.get()) {
                    -1 -> unrewardIcon
                    // Status 0 uses the unrewarded icon but gets red reward text, the
                    // progress-colored line, the shake animation and the only click handler.
                    0 -> {
                        rewardText.setTextColor(Color.parseColor("#DF350C"))
                        // Over each 2000 ms cycle the icon stays at scale 1 until 500 ms, grows to
                        // 1.1 by 1000 ms, holds until 1500 ms and returns to 1 at 2000 ms.
                        val scaleX = PropertyValuesHolder.ofKeyframe(
                            View.SCALE_X,
                            Keyframe.ofFloat(0f, 1f),
                            Keyframe.ofFloat(0.25f, 1f),
                            Keyframe.ofFloat(0.5f, 1.1f),
                            Keyframe.ofFloat(0.75f, 1.1f),
                            Keyframe.ofFloat(1f, 1f)
                        )
                        val scaleY = PropertyValuesHolder.ofKeyframe(
                            View.SCALE_Y,
                            Keyframe.ofFloat(0f, 1f),
                            Keyframe.ofFloat(0.25f, 1f),
                            Keyframe.ofFloat(0.5f, 1.1f),
                            Keyframe.ofFloat(0.75f, 1.1f),
                            Keyframe.ofFloat(1f, 1f)
                        )
                        // The rotation swings between -15 and 15 degrees every 200 ms, starting
                        // and ending at 0, so the repeats join without a jump.
                        val rotate = PropertyValuesHolder.ofKeyframe(
                            View.ROTATION,
                            Keyframe.ofFloat(0f, 0f),
                            Keyframe.ofFloat(0.1f, -15f),
                            Keyframe.ofFloat(0.2f, 15f),
                            Keyframe.ofFloat(0.3f, -15f),
                            Keyframe.ofFloat(0.4f, 15f),
                            Keyframe.ofFloat(0.5f, -15f),
                            Keyframe.ofFloat(0.6f, 15f),
                            Keyframe.ofFloat(0.7f, -15f),
                            Keyframe.ofFloat(0.8f, 15f),
                            Keyframe.ofFloat(0.9f, -15f),
                            Keyframe.ofFloat(1f, 0f)
                        )
                        val shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                            view,
                            scaleX,
                            scaleY,
                            rotate
                        )
                        shakeAnimator.duration = 2000
                        shakeAnimator.repeatCount = ObjectAnimator.INFINITE
                        // The animator is stored before it is started, so a rebuild or a detach
                        // can always cancel it.
                        animators.add(shakeAnimator)
                        shakeAnimator.start()
                        // Passes this layout and the item to ClickDispatcher; only status-0 items
                        // are clickable.
                        iconLayout.setOnClickListener(ClickDispatcher(this, welfare))
                        lineView.setBackgroundColor(progressColor)
                        unrewardIcon
                    }

                    else -> {
                        lineView.setBackgroundColor(progressColor)
                        rewardIcon
                    }
                }
            )
            val viewParam = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // Centers the icon inside the 30 dp frame, whatever the drawable's own size.
            viewParam.gravity = Gravity.CENTER
            iconLayout.addView(view, viewParam)

            val readTimeText = TextView(context)
            readTimeText.textSize = 10f
            // The item's reachNum, followed by the localized minutes label.
            readTimeText.text =
                ("${welfare.reachNum} ${context.getString(R.string.read_progress_mins)}")
            readTimeText.setTextColor(Color.parseColor("#999999"))
            val readTimeParam = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            readTimeParam.leftToLeft = iconLayout.id
            readTimeParam.rightToRight = iconLayout.id
            readTimeParam.topToBottom = iconLayout.id
            readTimeParam.topMargin = DensityUtil.dp(8f)
            container.addView(readTimeText, readTimeParam)
        }
        val flow = Flow(context)
        // The Flow spans from the marker's right edge to the parent's right edge and is vertically
        // aligned with the marker.
        val flowParams = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        flowParams.rightToRight = LayoutParams.PARENT_ID
        flowParams.topToTop = icon.id
        flowParams.bottomToBottom = icon.id
        flowParams.leftToRight = icon.id
        flowParams.rightToRight = LayoutParams.PARENT_ID
        addView(flow, flowParams)
        // The ids are set after the Flow is added, and they include every container built in the
        // loop above.
        flow.referencedIds = layoutIds.toIntArray()
    }

    @JvmField
    var clickListener: app.function.Function1<WelfareItem, Unit>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Animators that were cancelled on detach are no longer started, so they restart from the
        // beginning when the view is attached again.
        animators.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // Stops every looping shake while the view is off screen; onAttachedToWindow starts them
        // again.
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

}
