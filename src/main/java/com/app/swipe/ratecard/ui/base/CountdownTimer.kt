/*
 * Exposes countdown text as Compose state that can be reset or set to a remaining time.
 */
package com.app.swipe.ratecard.ui.base

import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString

interface CountdownTimer {
    val currentTime: State<AnnotatedString>

    fun reset()

    fun setTimeLeft(timeLeft: Long)
}
