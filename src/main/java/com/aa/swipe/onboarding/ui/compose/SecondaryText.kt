/*
 * Draws body-sized text in the theme's secondary text color with medium weight, using the same
 * structure as the other onboarding text helpers.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.ThemeAccessors

@Composable
fun renderSecondaryText(text: String, modifier: Modifier = Modifier) {
    // Font padding is off, so spacing around the text comes only from line height and the caller's
    // modifier.
    val textStyle = TextStyle(
        color = ThemeAccessors.colors.textSecondary,
        fontSize = ThemeAccessors.textSizes.body,
        fontWeight = FontWeight.Medium,
        fontFamily = ThemeAccessors.fonts.primary,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
    // Size, padding and alignment are left to the caller's modifier.
    Text(
        text = text,
        modifier = modifier,
        style = textStyle,
    )
}
