/*
 * Supplies the Plus rate card border color, taken from the theme's backgroundPremium entry inside
 * composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object PlusBorderColor {
    @Composable
    fun plusBorderColor(): Color = ThemeAccessors.colors.backgroundPremium
}
