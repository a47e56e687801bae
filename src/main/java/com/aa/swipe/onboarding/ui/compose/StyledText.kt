/*
 * Draws title-sized bold text in the theme's primary color and font, with the caller choosing the
 * horizontal alignment.
 */
package com.aa.swipe.onboarding.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.aa.swipe.ui.compose.theme.ThemeAccessors

@Composable
fun renderStyledText(text: String, modifier: Modifier = Modifier, align: TextAlign) {
    // Font padding is off so the title's bounds match its glyphs.
    val textStyle = TextStyle(
        color = ThemeAccessors.colors.textPrimary,
        fontSize = ThemeAccessors.textSizes.title,
        fontWeight = FontWeight.Bold,
        fontFamily = ThemeAccessors.fonts.primary,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
    // Alignment is applied within the width the modifier gives the Text, so it has a visible
    // effect only when that width is wider than the text.
    Text(
        text = text,
        modifier = modifier,
        style = textStyle,
        textAlign = align
    )
}
