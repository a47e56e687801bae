package com.app.swipe.ratecard.ui.base

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * Circular progress indicator drawn over the rate card content in the base layout.
 * @param modifier to style the indicator.
 */
@Composable
fun PrimaryFrameDivider(modifier: Modifier = Modifier) {
    // Uses a fixed 4 dp stroke in the theme's primary colour; size and position come from the
    // caller's modifier.
    CircularProgressIndicator(
        modifier = modifier,
        color = ThemeAccessors.colors.primary,
        strokeWidth = 4.dp,
    )
}
