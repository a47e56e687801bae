/*
 * Supplies the platinum tier's look for a rate card by passing a fixed set of brushes, text
 * styles, modifiers, icon and string resource ids to the RateCardStyle constructor. Most entries
 * are lambdas that read ThemeAccessors only when they are invoked, so colors, sizes and fonts
 * follow whatever theme is active at that moment. A few entries are plain values fixed once when
 * the object is built: the two drawable ids, the button string id, the title font weight and
 * defaultTextColor taken from ThemeColors. The object also overrides equals, hashCode and toString
 * so that equality and printing depend only on its type.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.aa.swipe.R
import com.aa.swipe.ui.compose.theme.SwipeColorToken
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import com.aa.swipe.ui.compose.theme.ThemeColors
import androidx.compose.ui.graphics.Color

/**
 * Every TextStyle here uses the textStyleSet font family and turns off font padding, so styles
 * differ only in color, size token and weight. For example, boldColoredContentStyle and
 * boldColoredTitleSmallStyle2 are built from the same color, size and weight. bestTagTextStyle is
 * the only entry that takes a parameter: its lambda argument becomes the font size, so the caller
 * chooses it instead of a theme token. The best-value tag draws a 2.dp border in
 * modalBillingPlatinumBorderSelected with 10.dp corners over a transparent fill. bestTagBackground
 * fills that same color, but RoundedCornerShape(10.dp, 10.dp) sets only topStart and topEnd, so
 * its bottom corners stay square.
 */
object PlatinumRateCardResources : RateCardStyle(
    backgroundIconBrush = { ThemeAccessors.colors.iconElite },
    borderBrush = { ThemeAccessors.colors.borderElite },
    cardBackgroundBrush = { ThemeAccessors.colors.modalBillingPlatinumBackgroundLightMode },
    bestValueBackgroundBrush = { ThemeAccessors.colors.backgroundElite },
    topIcon = R.drawable.ic_top_card_platinum_top,
    bottomIcon = R.drawable.ic_top_card_platinum_bottom,
    topIconBrush = { Color.White },
    titleStyleTextWeight = FontWeight.Bold,
    titleStyle = {
        TextStyle(
            color = ThemeAccessors.colors.textDefault,
            fontSize = ThemeAccessors.textColors.textPrimary,
            fontWeight = FontWeight.Bold,
            fontFamily = ThemeAccessors.typography.textStyleSet,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    coloredTitleMediumStyle = {
        TextStyle(
            color = ThemeAccessors.colors.textDefault,
            fontSize = ThemeAccessors.textColors.textPrimary,
            fontWeight = FontWeight.Medium,
            fontFamily = ThemeAccessors.typography.textStyleSet,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    coloredContentStyle = {
        TextStyle(
            color = ThemeAccessors.colors.textDefault,
            fontSize = ThemeAccessors.textColors.textSecondary,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeAccessors.typography.textStyleSet,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    radioButtonStroke = { ThemeAccessors.colors.componentPaginationElevatedStroke },
    selectedRadioButtonFill = { ThemeAccessors.colors.componentPaginationElevatedActivated },
    modifierBestTag = {
        Modifier
            .border(
                2.dp,
                ThemeAccessors.colors.modalBillingPlatinumBorderSelected,
                RoundedCornerShape(10.dp),
            )
            .background(Color.Transparent, RoundedCornerShape(10.dp))
    },
    bestTagContentStyleColor = {
        SwipeColorToken(
            ThemeAccessors.colors.modalBillingPlatinumBorderSelected,
        )
    },
    bestValueTitleStyleColor = {
        SwipeColorToken(
            ThemeAccessors.colors.modalBillingPlatinumBorderSelected,
        )
    },
    bestTagBackground = {
        Modifier.background(
            ThemeAccessors.colors.modalBillingPlatinumBorderSelected,
            RoundedCornerShape(10.dp, 10.dp),
        )
    },
    bestTagTextStyle = {
        TextStyle(
            color = ThemeAccessors.colors.textInverse,
            fontSize = it,
            fontWeight = FontWeight.Medium,
            fontFamily = ThemeAccessors.typography.textStyleSet,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    boldColoredContentStyle = {
        TextStyle(
            color = ThemeAccessors.colors.textDefault,
            fontSize = ThemeAccessors.textColors.textSecondary,
            fontWeight = FontWeight.SemiBold,
            fontFamily = ThemeAccessors.typography.textStyleSet,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    boldColoredTitleMediumStyle = {
        TextStyle(
            color = ThemeAccessors.colors.textDefault,
            fontSize = ThemeAccessors.textColors.textTertiary,
            fontWeight = FontWeight.SemiBold,
            fontFamily = ThemeAccessors.typography.textStyleSet,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    boldColoredTitleSmallStyle2 = {
        TextStyle(
            color = ThemeAccessors.colors.textDefault,
            fontSize = ThemeAccessors.textColors.textSecondary,
            fontWeight = FontWeight.SemiBold,
            fontFamily = ThemeAccessors.typography.textStyleSet,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    coloredIcon = { ThemeAccessors.colors.textDefault },
    currentPlanLabelColor = { ThemeAccessors.colors.textDefault },
    upgradeIconColor = { ThemeAccessors.colors.textDefault },
    unselectRadioButtonStroke = {
        ThemeAccessors.colors.modalBillingPlatinumBorderUnselected
    },
    radioButtonFill = { Color.Transparent },
    coloredContentStyle2 = {
        TextStyle(
            color = ThemeAccessors.colors.textDefault,
            fontSize = ThemeAccessors.textColors.textHeader,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeAccessors.typography.textStyleSet,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
    upgradeButtonText = R.string.billing_upgrade_button,
    defaultTextColor = ThemeColors.textDefault,
    buyInitialButtonInverseColor = {
        SwipeColorToken(ThemeAccessors.colors.modalBillingPlatinumBackgroundButton)
    },
    buyInitialButtonTextStyle = {
        TextStyle(
            color = ThemeAccessors.colors.modalBillingPlatinumTextButton,
            fontSize = ThemeAccessors.textColors.textPrimary,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = ThemeAccessors.typography.textStyleSet,
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        )
    },
) {
    // Any instance of PlatinumRateCardResources counts as equal, and the constructor arguments are
    // never compared. The identity check returns early for the single object instance; the type
    // check decides every other case.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PlatinumRateCardResources
    }

    // A constant value keeps hashCode consistent with equals, because every object that equals
    // treats as equal returns the same hash.
    override fun hashCode(): Int = 143925780

    // Returns only the fixed type name, so printed output never includes any of the style values.
    override fun toString(): String = "PlatinumRateCardResources"
}
