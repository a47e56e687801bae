/*
 * Countdown text that draws the prefix and the time in two different colors by overriding both
 * writers of the inherited currentTime state. The parent's show flags stay at their defaults and
 * are not consulted here, so the time is always shown as hours, minutes and seconds.
 */
package com.app.swipe.ratecard.ui.base

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Text based countdown timer with prefix text of a different color.
 *
 * @see [CountdownText]
 */
class PrefixedCountdownText(
    private val prefix: String,
    private val prefixTextColor: Color,
    private val textColor: Color,
) : CountdownText(prefix = prefix, textColor = textColor) {
    override fun reset() {
        currentTime.value = buildAnnotatedString {
            val prefixColor = SpanStyle(color = prefixTextColor)
            // The trailing space stays inside the prefix span, so only the digits take the time
            // color.
            withStyle(style = prefixColor) { append("$prefix ") }

            val textColor = SpanStyle(color = textColor)
            withStyle(style = textColor) { append("00:00:00") }
        }
    }

    override fun setTimeLeft(timeLeft: Long) {
        // Uses the same truncating split as the parent, so 59,999 ms becomes 00:00:59.
        val hours = timeLeft / msInHours
        val minutes = (timeLeft - hours * msInHours) / msInMinutes
        val seconds = (timeLeft - hours * msInHours - minutes * msInMinutes) / msInSeconds

        currentTime.value = buildAnnotatedString {
            val prefixColor = SpanStyle(color = prefixTextColor)
            withStyle(style = prefixColor) { append("$prefix ") }

            val textColor = SpanStyle(color = textColor)
            withStyle(style = textColor) {
                append(String.format(leadingZeroFormat, hours) + ":")
                append(String.format(leadingZeroFormat, minutes) + ":")
                append(String.format(leadingZeroFormat, seconds))
            }
        }
    }
}
