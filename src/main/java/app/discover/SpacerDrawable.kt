package app.discover

import android.graphics.drawable.ColorDrawable
import app.notification.DensityUtil

/**
 * A colour drawable reporting an intrinsic width of 10 dp, converted through DensityUtil.
 */
class SpacerDrawable : ColorDrawable(){
    override fun getIntrinsicWidth(): Int {
        return DensityUtil.dp(10F)
    }
}
