/*
 * Supplies the Plus rate card background color by reading the theme's iconPremium entry inside
 * composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object PlusBackgroundColor {
    @Composable
    fun plusBackgroundColor(): Color = ThemeAccessors.colors.iconPremium
}
