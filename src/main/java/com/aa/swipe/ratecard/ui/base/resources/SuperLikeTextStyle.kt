/*
 * Builds the Medium-weight SuperLike selected-text style. Its color comes from
 * BoostRateCardResources.textOnPrimaryColor, and its size and font family come from the theme
 * during composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object SuperLikeTextStyle {
    @Composable
    fun superLikeTextStyle(): TextStyle =
        TextStyle(
            color = BoostRateCardResources.textOnPrimaryColor,
            fontSize = ThemeAccessors.sizes.fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = ThemeAccessors.fonts.fontFamily,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
}
