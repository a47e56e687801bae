/*
 * Renders a resend link whose enabled state the caller controls. While the link is disabled, a
 * coroutine counts a remembered seconds value down to zero, and the title shows the seconds left.
 * Each click resets the counter to its starting value.
 */
package com.aa.swipe.captureemailverification.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import kotlinx.coroutines.delay

/**
 * Clickable resend text; while disabled it counts down the seconds left and shows them in the title.
 */
@Composable
fun ResendCountdownButton(
    initialSeconds: Int,
    textRes: Int,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // This is remembered without a key, so a later change to initialSeconds does not reset the
    // counter; only a click does.
    var timeLeft by remember { mutableIntStateOf(initialSeconds) }

    // Keyed on enabled: switching to disabled starts the countdown, and switching back cancels it,
    // leaving timeLeft wherever it stopped.
    LaunchedEffect(enabled) {
        if (!enabled) {
            // If the counter is already 0, for example because the caller disables the link again
            // without a click, no countdown runs. Reaching 0 only drops the suffix; re-enabling is
            // left to the caller.
            while (timeLeft > 0) {
                delay(1_000)
                timeLeft -= 1
            }
        }
    }

    // With 30 seconds left while disabled, the format argument is "(30s)"; otherwise it is empty
    // and trim removes any whitespace left around it.
    val buttonTitle = stringResource(
        textRes,
        if (!enabled && timeLeft > 0) "(${timeLeft}s)" else ""
    ).trim()

    Text(
        text = buttonTitle,
        style = TextStyle(
            fontSize = ThemeAccessors.fontSizes.link,
            color = if (enabled) ThemeAccessors.colors.textLink else ThemeAccessors.colors.textDisabled,
            textDecoration = if (enabled) TextDecoration.Underline else TextDecoration.None,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeAccessors.fonts.regular,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        ),
        textAlign = TextAlign.Center,
        modifier = Modifier
            .wrapContentSize()
            .clickable(enabled = enabled) {
                // The caller's handler runs first, then the counter is reset, so a countdown
                // started by disabling the link begins from initialSeconds.
                onClick()
                timeLeft = initialSeconds
            }
    )
}
