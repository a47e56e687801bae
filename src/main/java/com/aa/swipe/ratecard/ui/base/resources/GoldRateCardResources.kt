/*
 * Supplies the Gold rate card styling as a singleton RateCardStyle built from the theme's elite
 * colors. Each value is a composable lambda, read from ThemeAccessors only when invoked during
 * composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.ThemeAccessors

/**
 * Unlike Boost, this style passes fallBackColor and textStyle and leaves card modifiers, brush and
 * alternateTextStyle at their RateCardStyle defaults.
 */
data object GoldRateCardResources : RateCardStyle(
    primaryColor = GoldPrimaryColor,
    secondaryColor = GoldSecondaryColor,
    tertiaryColor = GoldTertiaryColor,
    surfaceColor = GoldSurfaceColor,
    mostPopularIconId = R.drawable.bg_gold_tag,
    monthlyIconId = R.drawable.ic_gold_quick,
    fontWeight = FontWeight.Bold,
    fallBackColor = GoldFallbackColor,
    textStyle = GoldTextStyle,
)

private val GoldPrimaryColor: @Composable () -> Color = {
    ThemeAccessors.colors.iconElite
}

private val GoldSecondaryColor: @Composable () -> Color = {
    ThemeAccessors.colors.borderElite
}

private val GoldTertiaryColor: @Composable () -> Color = {
    ThemeAccessors.colors.textElite
}

private val GoldSurfaceColor: @Composable () -> Color = {
    ThemeAccessors.colors.backgroundElite
}

/**
 * Bold weight matches the object's fontWeight, and includeFontPadding set to false drops Android's
 * extra font padding around the text.
 */
private val GoldTextStyle: @Composable () -> TextStyle = {
    TextStyle(
        color = ThemeAccessors.colors.modalBillingTextPrimary,
        fontFamily = ThemeAccessors.fonts.fontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = ThemeAccessors.textStyles.fontSize,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )
}

/**
 * A transparent fallback paints nothing wherever this color is used.
 */
private val GoldFallbackColor: @Composable () -> Color = {
    Color.Transparent
}
