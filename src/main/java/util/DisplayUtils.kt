package util

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    /** [dp] in pixels of [context]'s display. */
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
