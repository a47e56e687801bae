package com.aa.swipe.core

import android.app.Activity
import android.view.WindowManager

/** Keeps a screen out of screenshots and the recent-apps preview while [protect] is true. */
object ScreenshotProtection {
    fun applyScreenshotProtection(activity: Activity, protect: Boolean?) {
        if (protect == true) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
