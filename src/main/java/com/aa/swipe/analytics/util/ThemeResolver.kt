package com.aa.swipe.analytics.util

import android.content.Context
import android.util.TypedValue

/** Reads theme attributes of a context. */
object ThemeResolver {
    /** The resource id that the context's theme gives [attr], or [defaultResId] when the theme has none. */
    @JvmStatic
    @JvmOverloads
    fun resolveResourceId(context: Context, attr: Int, defaultResId: Int = 0): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) value.resourceId else defaultResId
    }
}
