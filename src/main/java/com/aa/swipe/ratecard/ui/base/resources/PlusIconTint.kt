/*
 * Wraps the theme's backgroundPremiumGradient color in a SwipeColorToken to serve as the Plus card
 * icon tint.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import com.aa.swipe.ui.compose.theme.SwipeColorToken
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object PlusIconTint {
    @Composable
    fun plusIconTint(): SwipeColorToken =
        SwipeColorToken(ThemeAccessors.colors.backgroundPremiumGradient)
}
