/*
 * Converts nullable HTML into styled text with legacy parsing, and uses the plain default string
 * when the input is null.
 */
package com.aa.swipe.analytics.util

import android.text.Html
import android.text.Spanned
import android.text.SpannedString

object HtmlTextHelper {
    fun fromHtmlOrDefault(value: String?, default: String = ""): Spanned =
        value?.let {
            Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        } ?: SpannedString(default)
}
