/*
 * Formats a millisecond duration as colored hh:mm:ss text and keeps it in Compose state, so any
 * composable reading currentTime redraws on each update. setTimeLeft splits the time into whole
 * hours, minutes and seconds and appends only the parts that are switched on, while reset writes
 * the prefix with a fixed all-zero time. The class is open so that subclasses can override both
 * writers to restyle the output.
 */
package com.app.swipe.ratecard.ui.base

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** Text based countdown timer. */
open class CountdownText(
    private val prefix: String,
    private val textColor: Color,
    private val showHours: Boolean = true,
    private val showMinutes: Boolean = true,
    private val showSeconds: Boolean = true,
) : CountdownTimer {
    override val currentTime = mutableStateOf(AnnotatedString(""))

    /**
     * Ignores the show flags and always writes the full 00:00:00 after the prefix.
     */
    override fun reset() {
        currentTime.value =
            buildAnnotatedString {
                val color = SpanStyle(color = textColor)
                withStyle(color) { append("$prefix " + "$timerFinished") }
            }
    }

    override fun setTimeLeft(timeLeft: Long) {
        // Each unit takes what is left after the larger units are removed, truncating: 3,725,000
        // ms gives 1 hour, then 125,000 ms gives 2 minutes, then 5,000 ms gives 5 seconds, shown
        // as 01:02:05.
        val hours = timeLeft / msInHours
        val minutes = (timeLeft - hours * msInHours) / msInMinutes
        val seconds = (timeLeft - hours * msInHours - minutes * msInMinutes) / msInSeconds

        currentTime.value =
            buildAnnotatedString {
                val color = SpanStyle(color = textColor)
                withStyle(color) {
                    append("$prefix ")
                    // Hours are subtracted even when hidden, so with showHours off that same
                    // 3,725,000 ms reads 02:05 and the hour is dropped.
                    if (showHours) {
                        // A colon follows a part only when a smaller part comes after it, so with
                        // seconds hidden the text reads 01:02 with no trailing colon.
                        append(String.format(leadingZeroFormat, hours) + if (showMinutes || showSeconds) ":" else "")
                    }
                    if (showMinutes) {
                        append(String.format(leadingZeroFormat, minutes) + if (showSeconds) ":" else "")
                    }
                    if (showSeconds) {
                        append(String.format(leadingZeroFormat, seconds))
                    }
                }
            }
    }

    companion object {
        const val timerFinished = "00:00:00"
        const val msInHours = 3600000
        const val msInMinutes = 60000
        const val msInSeconds = 1000
        const val leadingZeroFormat = "%02d"
    }
}
