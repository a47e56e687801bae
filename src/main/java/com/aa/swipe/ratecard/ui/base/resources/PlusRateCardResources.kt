/*
 * Assembles the Plus rate card style as one RateCardStyle instance. Most slots hold composable
 * lambdas, so each color, modifier and text style is looked up in the theme only when a rate card
 * invokes it during composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.ThemeColors

internal data object PlusRateCardResources : RateCardStyle(
    backgroundColor = @Composable { PlusBackgroundColor.plusBackgroundColor() },
    contentColor = @Composable { PlusContentColor.plusContentColor() },
    accentColor = @Composable { PlusAccentColor.plusAccentColor() },
    borderColor = @Composable { PlusBorderColor.plusBorderColor() },
    // drawable resource ids
    iconRes = 2131232053,
    secondaryIconRes = 2131232040,
    fontWeight = FontWeight.Normal,
    textStyle = @Composable { PlusTextStyle.plusTextStyle() },
    cardModifier = @Composable { PlusCardModifier.plusCardModifier() },
    sectionModifier = @Composable { PlusSectionModifier.plusSectionModifier() },
    dividerColor = @Composable { PlusDividerColor.plusDividerColor() },
    iconBackgroundColor = ThemeColors.brandPremium,
    iconTint = @Composable { PlusIconTint.plusIconTint() },
    selectedTextStyle = @Composable { PlusTitleTextStyle.plusTitleTextStyle() }
)
