package com.aa.swipe.analytics.util

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

/**
 * Build an instance of [Spanned] by replacing the URL spans defined in the [html] string.  Use
 * the provided [colorToken] colour (ARGB) to build [ColorUrlSpan]... one for each URL in the
 * provided [html] string.
 */
object HtmlSpanUtils {
fun fromHtml(html: String, colorToken: Int?): Spanned {
    val document = Html.fromHtml(html, 0)
    // Spans are read from document and changed on this copy, so the array being iterated is not
    // altered. Offsets still match because the text is the same.
    val builder = SpannableStringBuilder(document)

    val urlSpans = document.getSpans(0, document.length, URLSpan::class.java)
    urlSpans.forEach { span ->
        val start = document.getSpanStart(span)

        // Don't add extra spans if it's already underlined...
        if (document.getSpans(start, start, UnderlineSpan::class.java).isEmpty()) {
            val end = document.getSpanEnd(span)
            builder.removeSpan(span)
            // The replacement keeps the original URL and range. Links that start inside underlined
            // text keep their plain URLSpan.
            builder.setSpan(ColorUrlSpan(colorToken, span.url), start, end, 0)
        }
    }

    return builder
}
}
