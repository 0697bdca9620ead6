package util

import app.notification.DensityUtil

/** This many dp in pixels of the current display. */
fun Float.dpToPx(): Int = DensityUtil.dpToPx(this)
