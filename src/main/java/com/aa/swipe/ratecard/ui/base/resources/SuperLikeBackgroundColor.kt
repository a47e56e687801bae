/*
 * Supplies the SuperLike rate card background color by reading the theme's iconSuperlike entry
 * inside composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object SuperLikeBackgroundColor {
    @Composable
    fun superLikeBackgroundColor(): Color = ThemeAccessors.colors.iconSuperlike
}
