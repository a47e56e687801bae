/*
 * Wraps the theme's backgroundSuperlike color in a SwipeColorToken to serve as the SuperLike icon
 * tint.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import com.aa.swipe.ui.compose.theme.SwipeColorToken
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object SuperLikeIconTint {
    @Composable
    fun superLikeIconTint(): SwipeColorToken = SwipeColorToken(ThemeAccessors.colors.backgroundSuperlike)
}
