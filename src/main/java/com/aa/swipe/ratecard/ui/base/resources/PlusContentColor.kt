/*
 * Supplies the Plus rate card content color, read from the theme's borderPremium entry during
 * composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object PlusContentColor {
    @Composable
    fun plusContentColor(): Color = ThemeAccessors.colors.borderPremium
}
