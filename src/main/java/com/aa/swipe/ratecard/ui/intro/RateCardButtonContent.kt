/*
 * Builds the label of the rate card's call to action button as a composable lambda with a BoxScope
 * receiver, which fits RateCardButton's content slot.
 */
package com.aa.swipe.ratecard.ui.intro

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ratecard.ui.RateCardState
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * The lambda captures the state it is built from and shows that state's ctaText. Turning off
 * includeFontPadding drops the platform's extra font padding above and below the text.
 */
internal fun RateCardButtonContent(state: RateCardState): @Composable BoxScope.() -> Unit = {
    val ctaText = state.ctaText
    val fontSize = ThemeAccessors.textSizes.button
    val color = ThemeAccessors.colors.buttonText
    val fontWeight = FontWeight.Bold
    val fontFamily = ThemeAccessors.fonts.primary

    Text(
        text = ctaText,
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    )
}
