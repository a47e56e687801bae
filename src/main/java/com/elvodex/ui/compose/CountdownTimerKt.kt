/*
 * Counts down once per second inside a Compose effect, passing the remaining milliseconds to
 * onTick and calling onFinish when the count drops below zero.
 */
package com.elvodex.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import model.CountdownDate

@Composable
public fun CountdownTimer(
  endDate: CountdownDate? = null,
  timeRemainingInMilli: Long? = null,
  onFinish: (() -> Unit)? = null,
  onTick: (timeRemaining: Long) -> Unit,
) {
  LaunchedEffect(endDate, timeRemainingInMilli, onTick, onFinish) {
    var remainingTime = endDate?.date?.time?.minus(Date().time)
      ?: timeRemainingInMilli
      ?: return@LaunchedEffect
    while (isActive){
      // Starting at 2500 gives ticks of 2500, 1500 and 500, then onFinish.
      if (remainingTime < 0) {
        onFinish?.invoke()
        break
      }
      onTick(remainingTime)
      remainingTime -= 1000L
      delay(1000L)
    }
  }
}
