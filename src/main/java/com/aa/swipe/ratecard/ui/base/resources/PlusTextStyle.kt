/*
 * Builds the normal-weight Plus card text style from the theme's billing text color, font size and
 * font family.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.ThemeAccessors

internal object PlusTextStyle {
    @Composable
    fun plusTextStyle(): TextStyle =
        TextStyle(
            color = ThemeAccessors.colors.modalBillingTextPrimary,
            fontSize = ThemeAccessors.sizes.fontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeAccessors.fonts.fontFamily,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
}
