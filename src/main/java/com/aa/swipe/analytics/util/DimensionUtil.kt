package com.aa.swipe.analytics.util

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to screen pixels, with the device's display density.
 */
object DimensionUtil {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun pxToDp(px: Float): Float = px / Resources.getSystem().displayMetrics.density
}
