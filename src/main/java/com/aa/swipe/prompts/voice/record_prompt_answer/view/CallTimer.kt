/*
 * Counts elapsed time on the main thread in 100 ms steps and reports it to a listener as text.
 * start posts a runnable that, on each run, adds one step, posts itself again and passes the
 * formatDuration text to onTick. stop removes that runnable and resets the count.
 */
package com.aa.swipe.prompts.voice.record_prompt_answer.view

import android.os.Handler
import android.os.Looper

class CallTimer(listener: TimerListener) {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private val delay = 100L
    private var duration: Long = 0
    private val runnable = Runnable { tick(listener) }

    private fun CallTimer.tick(listener: TimerListener) {
        duration += delay
        handler.postDelayed(runnable, delay)
        listener.onTick(formatDuration())
    }

    /**
     * Turns the millisecond count into text, showing hours only when at least one has passed:
     * 65000 gives "1:05" and 3725000 gives "1:02:05".
     */
    fun formatDuration(): String {
        val seconds = duration / 1000 % 60
        val minutes = duration / (1000 * 60) % 60
        val hours = duration / (1000 * 3600)
        return if (hours > 0) String.format("%01d:%02d:%02d", hours, minutes, seconds) else String.format(
            "%01d:%02d",
            minutes,
            seconds
        )
    }

    fun start() {
        handler.postDelayed(runnable, delay)
    }

    fun stop() {
        // Resetting here makes the next start count from zero again.
        handler.removeCallbacks(runnable)
        duration = 0
    }

    interface TimerListener {
        fun onTick(duration: String)
    }

}
