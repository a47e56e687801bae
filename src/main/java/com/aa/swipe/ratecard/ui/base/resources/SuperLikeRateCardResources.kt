/*
 * Assembles the SuperLike rate card style as one RateCardStyle instance. Its composable lambdas
 * resolve theme colors, modifiers and text styles when a rate card invokes them during
 * composition.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.aa.swipe.ui.compose.theme.ThemeColors

internal data object SuperLikeRateCardResources : RateCardStyle(
    backgroundColor = @Composable { SuperLikeBackgroundColor.superLikeBackgroundColor() },
    contentColor = @Composable { SuperLikeContentColor.superLikeContentColor() },
    accentColor = @Composable { SuperLikeAccentColor.superLikeAccentColor() },
    borderColor = @Composable { SuperLikeBorderColor.superLikeBorderColor() },
    // drawable resource ids
    iconRes = 2131232204,
    secondaryIconRes = 2131231698,
    fontWeight = FontWeight.Bold,
    cardModifier = @Composable { SuperLikeCardModifier.superLikeCardModifier() },
    sectionModifier = @Composable { SuperLikeSectionModifier.superLikeSectionModifier() },
    selectedTextColor = ThemeColors.textOnSuperlike,
    iconTint = @Composable { SuperLikeIconTint.superLikeIconTint() },
    selectedTextStyle = @Composable { SuperLikeTextStyle.superLikeTextStyle() }
)
