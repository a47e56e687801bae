/*
 * Supplies the Plus rate card accent color, read from the current theme's textPremium entry during
 * composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object PlusAccentColor {
    @Composable
    fun plusAccentColor(): Color = ThemeAccessors.colors.textPremium
}
