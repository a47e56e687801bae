/*
 * Formats countdown text for CountDownTextView by passing the remaining time into a CountdownText
 * and returning its current time value as a string. The finished text comes from resetting that
 * same CountdownText.
 */
package com.aa.swipe.ui.countdowntextview

import com.app.swipe.ratecard.ui.base.CountdownText
import androidx.compose.ui.graphics.Color

open class CountDownController : CountDownListener {

    override val prefix: String = ""
    open var showHours = true
    open var showMinutes = true
    open var showSeconds = true
    open var isFinished = false

    /**
     * Built on first use, so the prefix and show flags are captured then. Changing showHours,
     * showMinutes or showSeconds afterwards has no effect on the output.
     */
    private val countDown by lazy {
        CountdownText(
            prefix = prefix,
            textColor = Color.Black,
            showHours = showHours,
            showMinutes = showMinutes,
            showSeconds = showSeconds,
        )
    }

    /**
     * Sets isFinished and resets the countdown before reading the text that is returned.
     */
    override fun getFinishedText(): String {
        isFinished = true
        countDown.reset()
        return countDown.currentTime.value.toString()
    }

    override fun formatRemaining(millisUntilFinished: Long): String {
        countDown.setTimeLeft(millisUntilFinished)
        return countDown.currentTime.value.toString()
    }
}
