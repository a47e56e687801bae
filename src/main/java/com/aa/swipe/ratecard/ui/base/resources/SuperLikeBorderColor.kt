/*
 * Supplies the SuperLike rate card border color, taken from the theme's backgroundSuperlike entry
 * inside composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object SuperLikeBorderColor {
    @Composable
    fun superLikeBorderColor(): Color = ThemeAccessors.colors.backgroundSuperlike
}
