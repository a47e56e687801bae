package com.aa.swipe.ui

import android.content.Context

/** Sizes of the device's screen as the image loaders and photo pickers size their cells. */
object ScreenDimens {
    /** The screen's width in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
