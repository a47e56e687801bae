package com.aa.swipe.analytics.util

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * Creates a new [URLSpan] that utilizes the design token [colorToken] as its text color instead of
 * utilizing the provided URL color.
 */
class ColorUrlSpan(private val colorToken: Int?, url: String) : URLSpan(url) {
    override fun updateDrawState(tp: TextPaint) {
        // super applies the link color and underline, so both overrides have to come after it.
        super.updateDrawState(tp)
        tp.isUnderlineText = false
        // A null token keeps the link color set by super, but the underline is still removed.
        colorToken?.let {
            tp.color = it
        }
    }
}
