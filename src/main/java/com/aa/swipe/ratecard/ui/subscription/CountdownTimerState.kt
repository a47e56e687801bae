/*
 * Holds a countdown's display text as Compose state and acts as both callbacks a timer needs.
 * Calling it with the remaining milliseconds reformats the text. Calling it with no argument sets
 * the finished text. Anything that reads currentTime recomposes on each change.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public class CountdownTimerState : (Long) -> Unit, () -> Unit {
    /**
     * Starts empty, so a reader shows nothing before the first tick.
     */
    val currentTime: MutableState<String> = mutableStateOf(value = "")
    override fun invoke(millisUntilFinished: Long) {
        updateTime(millisUntilFinished)
    }
    override fun invoke() {
        resetTimer()
    }
    private fun resetTimer() {
        currentTime.value = finishedTimerFormat
    }

    // Formats the remaining time as HH:MM:SS, or MM:SS when less than an hour is left
    private fun updateTime(millisUntilFinished: Long) {
        // Integer division truncates. For example, 3,725,000 ms gives 3725 s, which is 1 hour, 2
        // minutes and 5 seconds, shown as 01:02:05. 59,999 ms gives 59 s, shown as 00:59.
        val totalSeconds = millisUntilFinished / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60

        currentTime.value = buildString {

            if (hours in 1..9) {
                append("0")
                append(hours)
                append(":")
            } else if (hours >= 10) {
                append(hours)
                append(":")
            }


            if (
                minutes < 10
            ) {
                append("0")
                append(minutes)
                append(":")
            } else {
                append(minutes)
                append(":")
            }

            if (seconds < 10) {
                append("0")
                append(seconds)
            } else {
                append(seconds)
            }
        }
    }

    companion object {
        private const val finishedTimerFormat = "00:00"
    }
}
