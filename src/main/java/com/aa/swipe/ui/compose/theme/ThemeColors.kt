/*
 * Holds the app's fixed color tokens in one object. A few base colors are defined first, and most
 * role names simply alias them, so changing a base such as primary, divider or textDefault changes
 * every role that points to it. Brand tokens per product, billing-modal tokens and filter-row
 * tokens follow the same pattern. The functions at the end return existing tokens for the rate
 * card and the boost sheet. Only selectedOptionBackground makes a new color, from iconBoost.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The app's color tokens, provided through [LocalSwipeColorScheme] and read as ThemeAccessors.colors.
 * Function members are the rate card's derived roles over the same tokens.
 */
object ThemeColors {
    val white = Color.White
    val primary = Color(0xFF7B61FF)
    val onPrimary = Color.White
    val background = Color.White
    val surface = Color.White
    val onSurface = Color(0xFF1C1B1F)
    val outline = Color(0xFFBDBDBD)
    val error = Color(0xFFD32F2F)

    val textDefault = Color(0xFF1C1B1F)
    /**
     * Aliases have to stay below the token they copy. An object's properties initialise from top
     * to bottom, so an alias moved above its source would read the field's default instead of the
     * color.
     */
    val textPrimary = textDefault
    val textSecondary = Color(0xFF5F5F5F)
    val textDisabled = Color(0xFF9E9E9E)
    val textInverse = Color.White
    val textLink = Color(0xFF1E66D0)
    val primaryText = textDefault
    val secondaryText = textSecondary
    val titleColor = textDefault
    val subtitleColor = textSecondary
    val link = textLink
    val primaryLinkColor = textLink
    val cursor = primary
    val divider = Color(0xFFE0E0E0)
    val dividerLine = divider
    val dividerText = textSecondary
    val dialogBackground = surface
    val cardBackground = surface
    val cardBorder = divider
    val digitBorder = outline
    val countdownText = textSecondary
    val buttonBackground = primary
    val buttonText = onPrimary
    val primaryButtonColor = primary
    /**
     * This equals divider's value but is its own literal, so changing divider leaves disabled
     * buttons as they are.
     */
    val disabledButtonColor = Color(0xFFE0E0E0)
    val disabledTextColor = textDisabled
    val cancelText = textSecondary
    val cancelEnabledText = textDefault
    val cancelDisabled = textDisabled
    val errorText = error
    val errorMessageText = error
    val errorMessageBackground = Color(0xFFFDECEA)
    val rewardButton = primary
    val rewardCtaText = onPrimary
    val rewardIcon = primary

    // Brand tokens per product: premium (Plus), elite (Gold), boost and super like.
    val brandPremium = Color(0xFF2F80ED)
    /**
     * The premium icon and border alias brandPremium, which is also the gradient's start. Changing
     * brandPremium moves all three together.
     */
    val iconPremium = brandPremium
    val borderPremium = brandPremium
    val backgroundPremium = Color(0xFFE8F1FD)
    /**
     * This is a Brush, not a Color. It runs left to right from brandPremium to a second color, so
     * it only fits APIs that accept a brush.
     */
    val backgroundPremiumGradient = Brush.horizontalGradient(listOf(brandPremium, Color(0xFF56CCF2)))
    val textPremium = brandPremium
    val textOnPremium = Color.White
    val iconElite = Color(0xFFD4A017)
    val borderElite = iconElite
    val backgroundElite = Color(0xFFFFF6DB)
    val textElite = Color(0xFF8A6500)
    val iconBoost = Color(0xFF9B51E0)
    val borderBoost = Color(0xFFE056B5)
    /**
     * This has the same literal as iconBoost but is not an alias, so the two can drift apart if
     * only one of them is edited.
     */
    val backgroundBoost = Color(0xFF9B51E0)
    val textBoost = iconBoost
    val textOnBoost = Color.White
    val iconSuperlike = Color(0xFF00A3E0)
    val borderSuperlike = iconSuperlike
    val backgroundSuperlike = iconSuperlike
    val textSuperlike = iconSuperlike
    val textOnSuperlike = Color.White

    // Billing modal tokens.
    val modalBillingTextPrimary = textDefault
    val modalBillingBackgroundSelected = Color(0xFFF3EEFF)
    val modalBillingBackgroundPremiumSelected = backgroundPremium
    val modalBillingBorderPremiumSelected = brandPremium
    val modalBillingPlatinumBackgroundLightMode = Color(0xFFF5F5F7)
    val modalBillingPlatinumBorderSelected = Color(0xFF1C1B1F)
    val modalBillingPlatinumBorderUnselected = outline
    val modalBillingPlatinumBackgroundButton = Color(0xFF1C1B1F)
    val modalBillingPlatinumTextButton = Color.White
    val componentPaginationElevatedStroke = outline
    val componentPaginationElevatedActivated = textDefault
    // The swiper's advanced-filter row: a selected filter's pill, its label, an unselected label and the pills' border.
    val selectedBackground = primary
    val selectedText = onPrimary
    val disabledPrimaryText = textDisabled
    val buttonBorder = outline

    /**
     * Each function shares its name with a val. Kotlin allows this because primary and primary()
     * are different calls, and both return the same token.
     */
    fun primary(): Color = primary
    fun background(): Color = background
    fun primaryText(): Color = primaryText
    fun closeIconTint(): Color = textDefault
    fun selectedPackageBorder(): Color = primary
    fun selectedPackageBackground(): Color = modalBillingBackgroundSelected
    fun selectedPackageText(): Color = textDefault
    fun selectedPackageBigNumberText(): Color = primary
    fun packageBorder(): Color = divider
    fun packageBackground(): Color = surface
    fun highlightDescBackground(): Color = primary
    fun highlightDescText(): Color = onPrimary
    fun upgradeDividerLine(): Color = divider
    fun upgradeTextUnderline(): Color = textLink
    fun upgradePriceDescText(): Color = textSecondary
    fun ctaButtonBackground(): Color = primary
    fun ctaButtonText(): Color = onPrimary
    fun legalHyperlink(): Color = textLink

    // The boost selection sheet's roles.
    fun selectedOptionBackground(): Color = iconBoost.copy(alpha = 0.12f)
    fun optionBorder(): Color = borderBoost
    fun bannerBackground(): Color = backgroundBoost
    fun bannerContent(): Color = textOnBoost
    fun sheetBackground(): Color = surface
    fun iconBackground(): Color = backgroundBoost
    fun iconTint(): Color = textOnBoost
}
