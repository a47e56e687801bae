/*
 * Holds every visual setting a rate card screen needs, as constructor parameters with defaults, so
 * a concrete style overrides only what differs from the shared look. Most parameters are
 * composable lambdas. They read colors, font sizes and the font family from ThemeAccessors only
 * when a composable calls them, so they must be invoked inside composition. A few plain values,
 * such as ctaButtonTextColor, legalTextHyperLinkColor and the resource ints, are fixed when the
 * style object is built. The Factory companion turns a RateCardType into a style: tier types use
 * the resources their tier carries, boost and super like get their own style objects, and anything
 * else gets DefaultRateCardStyle.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.annotation.StyleRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.aa.swipe.ui.compose.theme.SwipeColorToken
import com.aa.swipe.ui.compose.theme.ThemeAccessors
import com.aa.swipe.ui.compose.theme.ThemeColors
import app.premium.ratecard.RateCardType

/**
 * The protected constructor limits instances to subclasses and nested objects, each fixing its
 * choices once through constructor arguments. Some defaults follow the current theme, such as the
 * package, feature carousel and CTA styles. Others are neutral placeholders, such as
 * DEFAULT_COLOR, a bare Modifier, TextStyle.Default or zero resource ids, so screens that read
 * them get no visible styling unless a subclass sets them. Several package text styles take the
 * color as an argument, so the caller picks the selected or unselected color.
 * selectedPackageHighlightDescTextStyle takes the font size the same way. The default
 * ctaButtonTextStyle reads the earlier ctaButtonTextColor parameter. A subclass that overrides
 * only that color therefore also changes the CTA text color, unless it replaces ctaButtonTextStyle
 * too.
 */
abstract class RateCardStyle protected constructor(
    // Brand colors
    val iconBrand: @Composable () -> Color = DEFAULT_COLOR,
    val borderBrand: @Composable () -> Color = DEFAULT_COLOR,
    val textBrand: @Composable () -> Color = DEFAULT_COLOR,
    private val backgroundBrand: @Composable () -> Color = DEFAULT_COLOR,

    // RateCard Resources
    val backgroundDrawableResId: Int = 0,
    val titleLogo: Int = 0,
    val closeIconTintColor: @Composable () -> Color = { ThemeAccessors.colors.closeIconTint() },
    val subTitleFontWeight: FontWeight = FontWeight.Normal,
    val featureCarouselTitleTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = ThemeAccessors.colors.primaryText(),
            fontSize = ThemeAccessors.brandColors.titleFontSize(),
            fontWeight = FontWeight.Medium,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val featureCarouselCountdownTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = ThemeAccessors.colors.primaryText(),
            fontSize = ThemeAccessors.brandColors.titleFontSize(),
            fontWeight = FontWeight.Medium,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val featureCarouselSubTitleTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = ThemeAccessors.colors.primaryText(),
            fontSize = ThemeAccessors.brandColors.priceFontSize(),
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val featureCarouselIndicatorColor: @Composable () -> Color = { ThemeAccessors.colors.primaryText() },
    val featureCarouselIndicatorActivatedColor: @Composable () -> Color = { ThemeAccessors.colors.primaryText() },

    // Package modifiers
    val selectedPackageBackgroundModifier: @Composable () -> Modifier = {
        Modifier
            .border(2.dp, ThemeAccessors.colors.selectedPackageBorder(), RoundedCornerShape(10.dp))
            .background(ThemeAccessors.colors.selectedPackageBackground(), RoundedCornerShape(10.dp))
    },
    val packageUpgradeDividerLineColor: @Composable () -> SwipeColorToken = {
        SwipeColorToken(ThemeAccessors.colors.upgradeDividerLine())
    },
    val packageUpgradeTextUnderlineColor: @Composable () -> SwipeColorToken = {
        SwipeColorToken(ThemeAccessors.colors.upgradeTextUnderline())
    },
    val selectedPackageHighlightDescBackgroundModifier: @Composable () -> Modifier = {
        Modifier.background(ThemeAccessors.colors.highlightDescBackground(), RoundedCornerShape(10.dp, 10.dp))
    },

    // Selected and upgrade package text styles
    val selectedPackageHighlightDescTextStyle: @Composable (TextUnit) -> TextStyle = { fontSize ->
        TextStyle(
            color = ThemeAccessors.colors.highlightDescText(),
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val upgradePackageHighlightDescTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = ThemeAccessors.colors.primaryText(),
            fontSize = ThemeAccessors.brandColors.priceFontSize(),
            fontWeight = FontWeight.SemiBold,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val upgradePackagePriceDescTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = ThemeAccessors.colors.upgradePriceDescText(),
            fontSize = ThemeAccessors.brandColors.upgradePriceDescFontSize(),
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val upgradePackagePriceTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = ThemeAccessors.colors.primaryText(),
            fontSize = ThemeAccessors.brandColors.priceFontSize(),
            fontWeight = FontWeight.SemiBold,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val selectedPackageTextColor: @Composable () -> Color = { ThemeAccessors.colors.selectedPackageText() },
    val selectedPackageBigNumberTextColor: @Composable () -> Color = {
        ThemeAccessors.colors.selectedPackageBigNumberText()
    },

    // Common text styles for packages
    val packageTextColor: @Composable () -> Color = { ThemeAccessors.colors.primaryText() },
    val packageBorderColor: @Composable () -> Color = { ThemeAccessors.colors.packageBorder() },
    val packageBackgroundColor: @Composable () -> Color = { ThemeAccessors.colors.packageBackground() },
    val packageHighlightDescTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = ThemeAccessors.colors.primaryText(),
            fontSize = ThemeAccessors.brandColors.highlightDescFontSize(),
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val packageCountTextStyle: @Composable (selected: Color) -> TextStyle = { selected ->
        TextStyle(
            color = selected,
            fontSize = ThemeAccessors.brandColors.packageCountFontSize(),
            fontWeight = FontWeight.Bold,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val packageTypeTextStyle: @Composable (selected: Color) -> TextStyle = { selected ->
        TextStyle(
            color = selected,
            fontSize = ThemeAccessors.brandColors.packageTypeFontSize(),
            fontWeight = FontWeight.Medium,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val packagePriceTextStyle: @Composable (selected: Color) -> TextStyle = { selected ->
        TextStyle(
            color = selected,
            fontSize = ThemeAccessors.brandColors.priceFontSize(),
            fontWeight = FontWeight.Bold,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val packageStrikethroughPriceTextStyle: @Composable (selected: Color) -> TextStyle = { selected ->
        TextStyle(
            color = selected,
            fontSize = ThemeAccessors.brandColors.highlightDescFontSize(),
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    val packagePriceDescTextStyle: @Composable (selected: Color) -> TextStyle = { selected ->
        TextStyle(
            color = selected,
            fontSize = ThemeAccessors.brandColors.packageTypeFontSize(),
            fontWeight = FontWeight.Medium,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },

    // Legal text styles
    @StyleRes val legalTextStyleResId: Int = 2132017715,
    val legalTextHyperLinkColor: Color = ThemeColors.legalHyperlink(),

    // CTA buttons
    val ctaButtonTextColor: Color = ThemeColors.ctaButtonText(),
    val ctaButtonBackgroundToken: @Composable () -> SwipeColorToken = {
        SwipeColorToken(ThemeAccessors.colors.ctaButtonBackground())
    },
    val ctaButtonTextStyle: @Composable () -> TextStyle = {
        TextStyle(
            color = ctaButtonTextColor,
            fontSize = ThemeAccessors.brandColors.titleFontSize(),
            fontWeight = FontWeight.Bold,
            fontFamily = ThemeAccessors.typography.fontFamily(),
            platformStyle = PlatformTextStyle(false),
        )
    },
    // Tier and product styles (Plus, Super Like, Gold, Boost, Platinum)
    val backgroundColor: @Composable () -> Color = DEFAULT_COLOR,
    val contentColor: @Composable () -> Color = DEFAULT_COLOR,
    val accentColor: @Composable () -> Color = DEFAULT_COLOR,
    val borderColor: @Composable () -> Color = DEFAULT_COLOR,
    val iconRes: Int = 0,
    val secondaryIconRes: Int = 0,
    val fontWeight: FontWeight = FontWeight.Normal,
    val textStyle: @Composable () -> TextStyle = { TextStyle.Default },
    val cardModifier: @Composable () -> Modifier = { Modifier },
    val sectionModifier: @Composable () -> Modifier = { Modifier },
    val dividerColor: @Composable () -> Color = DEFAULT_COLOR,
    val iconBackgroundColor: Color = Color.Unspecified,
    val iconTint: @Composable () -> SwipeColorToken = { SwipeColorToken(Color.Unspecified) },
    val selectedTextStyle: @Composable () -> TextStyle = { TextStyle.Default },
    val selectedTextColor: Color = Color.Unspecified,
    val primaryColor: @Composable () -> Color = DEFAULT_COLOR,
    val secondaryColor: @Composable () -> Color = DEFAULT_COLOR,
    val tertiaryColor: @Composable () -> Color = DEFAULT_COLOR,
    val surfaceColor: @Composable () -> Color = DEFAULT_COLOR,
    val mostPopularIconId: Int = 0,
    val monthlyIconId: Int = 0,
    val fallBackColor: @Composable () -> Color = DEFAULT_COLOR,
    val textOnPrimaryColor: Color = Color.Unspecified,
    val cardBorder: @Composable () -> Modifier = { Modifier },
    val cardBackground: @Composable () -> Modifier = { Modifier },
    val cardBrush: @Composable () -> SwipeColorToken = { SwipeColorToken(Color.Unspecified) },
    val alternateTextStyle: @Composable () -> TextStyle = { TextStyle.Default },
    val backgroundIconBrush: @Composable () -> Color = DEFAULT_COLOR,
    val borderBrush: @Composable () -> Color = DEFAULT_COLOR,
    val cardBackgroundBrush: @Composable () -> Color = DEFAULT_COLOR,
    val bestValueBackgroundBrush: @Composable () -> Color = DEFAULT_COLOR,
    val topIcon: Int = 0,
    val bottomIcon: Int = 0,
    val topIconBrush: @Composable () -> Color = DEFAULT_COLOR,
    val titleStyleTextWeight: FontWeight = FontWeight.Normal,
    val titleStyle: @Composable () -> TextStyle = { TextStyle.Default },
    val coloredTitleMediumStyle: @Composable () -> TextStyle = { TextStyle.Default },
    val coloredContentStyle: @Composable () -> TextStyle = { TextStyle.Default },
    val coloredContentStyle2: @Composable () -> TextStyle = { TextStyle.Default },
    val radioButtonStroke: @Composable () -> Color = DEFAULT_COLOR,
    val selectedRadioButtonFill: @Composable () -> Color = DEFAULT_COLOR,
    val unselectRadioButtonStroke: @Composable () -> Color = DEFAULT_COLOR,
    val radioButtonFill: @Composable () -> Color = DEFAULT_COLOR,
    val modifierBestTag: @Composable () -> Modifier = { Modifier },
    val bestTagContentStyleColor: @Composable () -> SwipeColorToken = { SwipeColorToken(Color.Unspecified) },
    val bestValueTitleStyleColor: @Composable () -> SwipeColorToken = { SwipeColorToken(Color.Unspecified) },
    val bestTagBackground: @Composable () -> Modifier = { Modifier },
    val bestTagTextStyle: @Composable (TextUnit) -> TextStyle = { TextStyle.Default },
    val boldColoredContentStyle: @Composable () -> TextStyle = { TextStyle.Default },
    val boldColoredTitleMediumStyle: @Composable () -> TextStyle = { TextStyle.Default },
    val boldColoredTitleSmallStyle2: @Composable () -> TextStyle = { TextStyle.Default },
    val coloredIcon: @Composable () -> Color = DEFAULT_COLOR,
    val currentPlanLabelColor: @Composable () -> Color = DEFAULT_COLOR,
    val upgradeIconColor: @Composable () -> Color = DEFAULT_COLOR,
    val upgradeButtonText: Int = 0,
    val defaultTextColor: Color = Color.Unspecified,
    val buyInitialButtonInverseColor: @Composable () -> SwipeColorToken = { SwipeColorToken(Color.Unspecified) },
    val buyInitialButtonTextStyle: @Composable () -> TextStyle = { TextStyle.Default },
) {
    /** Default rate card style implementation. */
    object DefaultRateCardStyle : RateCardStyle() {
        /**
         * Equality for the singleton default style. Any DefaultRateCardStyle counts as equal to
         * this one, and nothing else does. No fields are compared, because this object only
         * carries the base class defaults. The checks run from cheapest to broadest.
         */
        override fun equals(other: Any?): Boolean {
            // The identity check settles the usual case, comparing the object with itself, without
            // a type test.
            if (this === other) {
                // The same reference is always equal, which keeps equals reflexive.
                return true
            }
            // The is check fails for null and for every other RateCardStyle subclass, such as the
            // boost or super like styles. A different style object with identical colors is still
            // unequal.
            if (other !is DefaultRateCardStyle) {
                // Returning false here keeps styles from different classes apart, even when their
                // defaults happen to match.
                return false
            }
            // Any instance that passes the type check is treated as equal, since the default style
            // has no per-instance state to tell instances apart.
            return true
        }

        /**
         * A constant hash agrees with equals, because every instance that equals reports the same
         * value. This lets DefaultRateCardStyle act as a stable key in hash-based maps and sets.
         */
        override fun hashCode(): Int = 1045250067

        /**
         * Overriding toString prints the fixed label Default, instead of the class name and
         * identity hash that Any.toString produces.
         */
        override fun toString(): String = "Default"
    }

    // The named companion lets callers write RateCardStyle.forType(type) or
    // RateCardStyle.Factory.forType(type), and it holds the shared DEFAULT_COLOR used by the
    // constructor defaults. The when checks TierType first, with an is test, because tier types
    // carry a tierType value. That branch returns that tier's own rateCardResources, so which tier
    // styles exist is decided by the tier type, not here.
    companion object Factory {
        /**
         * One shared lambda serves as the default for many color parameters. It returns
         * Color.Unspecified, the Compose value for no color chosen, instead of a real color. It is
         * private to the companion, so only this class and its subclasses can use it as a default.
         */
        private val DEFAULT_COLOR: @Composable () -> Color = { Color.Unspecified }

        /** Returns the appropriate RateCardStyle based on RateCardType. */
        fun forType(type: RateCardType): RateCardStyle = when (type) {
            is RateCardType.TierType -> type.tierType.rateCardResources
            // BoostType and SuperLikeType are matched by equality rather than by is, as single
            // values. For example, forType(RateCardType.BoostType) fails the TierType test,
            // matches this branch and returns BoostRateCardResources.
            RateCardType.BoostType -> BoostRateCardResources
            // Super like types get their own style object in the same way. Any RateCardType that
            // matches none of these branches reaches else and gets DefaultRateCardStyle, so a new
            // type falls back to the base look until a branch is added for it.
            RateCardType.SuperLikeType -> SuperLikeRateCardResources
            else -> DefaultRateCardStyle
        }
    }
}
