/*
 * Renders one purchasable package from a PackageModel as a rounded card with three stacked lines:
 * count, type and price. Selection drives the look in two ways. The border and background colors
 * animate toward white through animateColorAsState, while the text colors switch at once between
 * the rate-card selected colors and the theme's primary text color. The card fills whatever size
 * its parent gives it, and the content is centered vertically in that space.
 */
@file:Suppress("LongParameterList", "LongMethod")

package com.aa.swipe.ratecard.ui.consumables

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.aa.swipe.ratecard.ui.base.resources.LocalRateCardResources
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import app.offer.PackageModel

/**
 * In the modifier chain, padding comes first, so the 2dp gap lies outside the border. The border
 * is placed before the background, so the border is drawn over the filled background instead of
 * being hidden by it.
 */
@Composable
fun PackageItem(
    model: PackageModel,
    isSelected: Boolean,
) {
    // The border color eases over 100 ms in both directions, between white and the theme's card
    // border color.
    val highlightColor by animateColorAsState(
        targetValue = if (isSelected) Color.White else ThemeAccessors.colors.cardBorder,
        animationSpec = tween(durationMillis = 100),
        label = "Animate selected rate card package border color.",
    )
    // The duration is picked from the new isSelected value. Becoming selected fades the background
    // to white over 300 ms, while losing selection snaps back to the surface color at once (0 ms).
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) Color.White else ThemeAccessors.colors.surface,
        animationSpec = tween(durationMillis = if (isSelected) 300 else 0),
        label = "Animate selected rate card package background color.",
    )

    // Package Item Container.
    Column(
        modifier =
            Modifier
                .padding(horizontal = 2.dp)
                .border(
                    width = 1.dp,
                    color = highlightColor,
                    shape = RoundedCornerShape(8.dp),
                ).background(backgroundColor, RoundedCornerShape(8.dp))
                .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The count is the largest and boldest line. Like the other lines, it is held to one line
        // with an ellipsis, so long values never push the card taller.
        Text(
            text = model.count,
            modifier =
                Modifier
                    .padding(top = 8.dp),
            style =
                TextStyle(
                    fontSize = ThemeAccessors.textSizes.packageCountFontSize(),
                    color =
                        if (isSelected) {
                            // When selected, the count uses its own big-number color, which is
                            // separate from the color that the type and price lines use.
                            LocalRateCardResources.current.selectedPackageBigNumberTextColor()
                        } else {
                            ThemeAccessors.colors.textPrimary
                        },
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fonts.family,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Only the type line is shifted upward.
        Text(
            text = model.type,
            modifier =
                Modifier
                    .offset {
                        // The offset is converted to pixels inside the density scope. At density
                        // 2.75, -4dp rounds to -11px. An offset moves only where the text is
                        // drawn, not its measured slot, so the type draws closer to the count
                        // while the gap below it toward the price grows by the same amount.
                        IntOffset(0, (-4f).dp.roundToPx())
                    },
            style =
                TextStyle(
                    fontSize = ThemeAccessors.textSizes.packageTypeFontSize(),
                    color = if (isSelected) LocalRateCardResources.current.selectedPackageTextColor() else ThemeAccessors.colors.textPrimary,
                    fontWeight = FontWeight.Medium,
                    fontFamily = ThemeAccessors.fonts.family,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The 16dp vertical padding separates the price from the type above and from the card's
        // bottom edge. Because the Column arranges its children centrally, any extra card height
        // is split evenly above the count and below the price.
        Text(
            text = model.price,
            modifier =
                Modifier
                    .padding(vertical = 16.dp),
            style =
                TextStyle(
                    fontSize = ThemeAccessors.textSizes.priceFontSize(),
                    color = if (isSelected) LocalRateCardResources.current.selectedPackageTextColor() else ThemeAccessors.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeAccessors.fonts.family,
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
