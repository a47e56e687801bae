/*
 * Draws a bolt icon inside a circular progress ring that counts the remaining boost time down each
 * second. A keyed effect recomputes the fraction `remainingTime / duration` once per second and
 * stores it in remembered state. The ring reads that state, so each tick recomposes it. A new
 * `remainingTime` or `duration` cancels the running loop and starts a fresh one.
 */
package com.aa.swipe.boost.ui.timer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun BoostTimer(
    modifier: Modifier = Modifier,
    remainingTime: Long,
    duration: Long,
) {
    // Holds a lambda rather than a plain float, matching the indicator's `progress` parameter; it
    // starts at 1f so the ring is full until the first tick.
    val progressTimer = remember {
        mutableStateOf<() -> Float>({ 1f })
    }

    // Counts the remaining time down once per second and updates the progress fraction
    LaunchedEffect(remainingTime, duration) {
        // Zero or negative inputs leave the ring full and avoid dividing by a zero duration.
        if (remainingTime <= 0 || duration <= 0) return@LaunchedEffect

        var fullTime = remainingTime.toFloat()
        while (isActive && fullTime > 0f) {
            // Example: remainingTime 30000 and duration 60000 give 0.5, then 29000/60000 ≈ 0.483
            // on the next tick.
            val p = fullTime / duration
            // Each tick assigns a new lambda capturing that tick's value, so the state changes and
            // the ring redraws.
            progressTimer.value = { p }
            // The loop stops once fullTime is zero or less, so with remainingTime 2500 the
            // fractions shown are 2500, 1500 and 500 over duration.
            fullTime -= 1000f
            delay(1000L)
        }
    }

    Box(modifier) {
        Image(
            painter = painterResource(R.drawable.ic_bolt),
            contentDescription = "Boost activated.",
            modifier = Modifier.padding(4.dp).fillMaxWidth()
        )
        CircularProgressIndicator(
            progress = progressTimer.value,
            modifier = Modifier.fillMaxWidth(),
            color = ThemeAccessors.colors.primary,
            strokeWidth = 2.dp,
            trackColor = Color.Transparent,
            strokeCap = StrokeCap.Round
        )
    }
}
