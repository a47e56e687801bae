/*
 * Builds the Plus selected-text style from the theme's textOnPremium color and the shared font
 * size and family. It uses Medium weight (500) instead of the Normal weight (400) in
 * PlusTextStyle.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object PlusTitleTextStyle {
    @Composable
    fun plusTitleTextStyle(): TextStyle =
        TextStyle(
            color = ThemeAccessors.colors.textOnPremium,
            fontSize = ThemeAccessors.sizes.fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = ThemeAccessors.fonts.fontFamily,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
}
