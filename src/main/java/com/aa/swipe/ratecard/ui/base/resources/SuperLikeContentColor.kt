/*
 * Supplies the SuperLike content color from the theme's borderSuperlike entry, which is also the
 * SuperLike card outline color.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object SuperLikeContentColor {
    @Composable
    fun superLikeContentColor(): Color = ThemeAccessors.colors.borderSuperlike
}
