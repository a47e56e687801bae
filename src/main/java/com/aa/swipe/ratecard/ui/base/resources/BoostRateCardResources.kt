/*
 * Supplies the Boost rate card styling as a singleton RateCardStyle. Its colors, modifiers, brush
 * and text style are composable lambdas, so ThemeAccessors values are read only when a lambda runs
 * inside composition and follow the active theme. The private lambdas below feed the constructor,
 * and the text style lambda reads textOnPrimaryColor back from the finished object.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeColorToken
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import com.aa.swipe.ui.compose.theme.ThemeColors

/**
 * Any RateCardStyle parameter not passed here, such as fallBackColor or textStyle, keeps its
 * default value in RateCardStyle.
 */
data object BoostRateCardResources : RateCardStyle(
    primaryColor = BoostPrimaryColor,
    secondaryColor = BoostSecondaryColor,
    tertiaryColor = BoostTertiaryColor,
    surfaceColor = BoostSurfaceColor,
    mostPopularIconId = R.drawable.bg_boost_most_popular,
    monthlyIconId = R.drawable.ic_boost_24hr,
    fontWeight = FontWeight.Normal,
    textOnPrimaryColor = ThemeColors.textOnBoost,
    cardBorder = BoostCardBorder,
    cardBackground = BoostCardBackground,
    cardBrush = BoostCardBrush,
    alternateTextStyle = BoostTextStyle,
)

/**
 * Primary color comes from the theme's Boost icon color.
 */
private val BoostPrimaryColor: @Composable () -> Color = {
    ThemeAccessors.colors.iconBoost
}

/**
 * Secondary color is the Boost border color, the same color BoostCardBorder uses for its outline.
 */
private val BoostSecondaryColor: @Composable () -> Color = {
    ThemeAccessors.colors.borderBoost
}

private val BoostTertiaryColor: @Composable () -> Color = {
    ThemeAccessors.colors.textBoost
}

private val BoostSurfaceColor: @Composable () -> Color = {
    ThemeAccessors.colors.backgroundBoost
}

/**
 * One 10.dp rounded shape is shared by the 2.dp border and the fill, so the outline and the
 * background follow the same corners.
 */
private val BoostCardBorder: @Composable () -> Modifier = {
    val pink = ThemeAccessors.colors.borderBoost
    val purple = ThemeAccessors.colors.modalBillingBackgroundSelected
    val shape = RoundedCornerShape(10.dp)
    Modifier.border(
        width = 2.dp,
        color = pink,
        shape = shape
    ).background(purple, shape)
}

/**
 * Only the top corners are rounded, using the same 10.dp radius as the card border.
 */
private val BoostCardBackground: @Composable () -> Modifier = {
    Modifier.background(
        ThemeAccessors.colors.backgroundBoost,
        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
    )
}

/**
 * Wraps backgroundBoost, the same color used by the surface color and card background, in a
 * SwipeColorToken.
 */
private val BoostCardBrush: @Composable () -> SwipeColorToken = {
    SwipeColorToken(
        ThemeAccessors.colors.backgroundBoost
    )
}

// Text color comes from the resources object itself, read when the style is built
private val BoostTextStyle: @Composable () -> TextStyle = {
    TextStyle(
        color = BoostRateCardResources.textOnPrimaryColor,
        fontFamily = ThemeAccessors.fonts.fontFamily,
        fontWeight = FontWeight.ExtraBold,
        fontSize = ThemeAccessors.textStyles.fontSize,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
    )
}
