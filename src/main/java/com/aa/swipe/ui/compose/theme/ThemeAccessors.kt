/*
 * Reads the app's theme values that AppTheme provides and exposes them under many names used by
 * callers. ThemeAccessors reads the three composition locals directly. ThemeFonts, ThemeTypography
 * and ThemeTextSizes map role names onto the font family or onto one step of the font size set.
 * Every value that comes from a local has a composable getter, so it must be read during
 * composition. It reflects the nearest AppTheme above the caller.
 */
package com.aa.swipe.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * Accessors for the theme values provided by [AppTheme].
 */
object ThemeAccessors {
    /**
     * Each of these getters reads the local's current value on every access, so nothing is cached
     * between recompositions.
     */
    val colorScheme: ThemeColors
        @Composable
        get() = LocalSwipeColorScheme.current

    val fontFamily: SwipeFontFamily
        @Composable
        get() = LocalSwipeFontFamily.current

    val fontSize: SwipeFontSize
        @Composable
        get() = LocalSwipeFontSize.current

    /**
     * Same value as colorScheme, read from the same local.
     */
    val colors: ThemeColors
        @Composable
        get() = LocalSwipeColorScheme.current

    /**
     * These getters are not composable because they only return one of the singleton objects
     * below. The theme is read only when a composable member of that object is accessed.
     */
    val fonts: ThemeFonts get() = ThemeFonts
    val fontFamilies: ThemeFonts get() = ThemeFonts
    val typography: ThemeTypography get() = ThemeTypography
    val brandColors: ThemeTextSizes get() = ThemeTextSizes
    val sizes: ThemeTextSizes get() = ThemeTextSizes
    val textStyles: ThemeTextSizes get() = ThemeTextSizes
    val textColors: ThemeTextSizes get() = ThemeTextSizes
    val textSizes: ThemeTextSizes get() = ThemeTextSizes
    val fontSizes: ThemeTextSizes get() = ThemeTextSizes
    val dimens: ThemeTextSizes get() = ThemeTextSizes

    @Composable
    fun getCurrentColorScheme(): ThemeColors = colors

    /**
     * Not composable, for the same reason: it returns the object, not a value read from a local.
     */
    fun getCurrentTypography(): ThemeTypography = typography

    fun getCurrentFontFamilies(): ThemeFonts = fonts
}

/** The theme's font family under the names its callers read. */
object ThemeFonts {
    /**
     * The only member here that reads the theme; every other name forwards to it, so all of them
     * give the same font family.
     */
    val family: FontFamily @Composable get() = ThemeAccessors.fontFamily.value
    val fontFamily: FontFamily @Composable get() = family
    val primary: FontFamily @Composable get() = family
    val regular: FontFamily @Composable get() = family
    val normal: FontFamily @Composable get() = family
    val base: FontFamily @Composable get() = family
    val lato: FontFamily @Composable get() = family
    val textStyleSet: FontFamily @Composable get() = family

    @Composable
    fun primary(): FontFamily = family
}

/** Text roles over the theme's [SwipeFontSize] and [SwipeFontFamily]. */
object ThemeTypography {
    @Composable
    fun fontFamily(): FontFamily = ThemeFonts.family
    val textStyleSet: FontFamily @Composable get() = ThemeFonts.family
    /**
     * body and medium map to the same size step, and buttonSize and buttonLabel share mediumLarge.
     */
    val body: TextUnit @Composable get() = ThemeAccessors.fontSize.medium
    val medium: TextUnit @Composable get() = ThemeAccessors.fontSize.medium
    val large: TextUnit @Composable get() = ThemeAccessors.fontSize.large
    val buttonSize: TextUnit @Composable get() = ThemeAccessors.fontSize.mediumLarge
    val buttonLabel: TextUnit @Composable get() = ThemeAccessors.fontSize.mediumLarge
    val titleSize: TextUnit @Composable get() = ThemeAccessors.fontSize.xLarge
}

/** Text sizes by role, each one step of the theme's [SwipeFontSize]. */
object ThemeTextSizes {
    /**
     * Re-reads the size set from the local on each access rather than holding it.
     */
    private val sizes: SwipeFontSize @Composable get() = ThemeAccessors.fontSize

    val small: TextUnit @Composable get() = sizes.small
    val caption: TextUnit @Composable get() = sizes.small
    val secondaryText: TextUnit @Composable get() = sizes.small
    val ctaSubText: TextUnit @Composable get() = sizes.small
    val medium: TextUnit @Composable get() = sizes.medium
    val body: TextUnit @Composable get() = sizes.medium
    val base: TextUnit @Composable get() = sizes.medium
    val regular: TextUnit @Composable get() = sizes.medium
    val label: TextUnit @Composable get() = sizes.medium
    val link: TextUnit @Composable get() = sizes.medium
    val dialogBody: TextUnit @Composable get() = sizes.medium
    val fontSize: TextUnit @Composable get() = sizes.medium
    val textSecondary: TextUnit @Composable get() = sizes.medium
    /**
     * textTertiary uses the small step while textSecondary uses medium.
     */
    val textTertiary: TextUnit @Composable get() = sizes.small
    val action: TextUnit @Composable get() = sizes.mediumLarge
    val button: TextUnit @Composable get() = sizes.mediumLarge
    val rewardCtaText: TextUnit @Composable get() = sizes.mediumLarge
    val textPrimary: TextUnit @Composable get() = sizes.mediumLarge
    val subtitleSize: TextUnit @Composable get() = sizes.mediumLarge
    val large: TextUnit @Composable get() = sizes.large
    val textHeader: TextUnit @Composable get() = sizes.xLarge
    val title: TextUnit @Composable get() = sizes.xLarge
    val dialogTitle: TextUnit @Composable get() = sizes.xLarge
    val titleSize: TextUnit @Composable get() = sizes.xLarge
    val lineHeight: TextUnit @Composable get() = sizes.xLarge

    @Composable
    fun body(): TextUnit = body

    @Composable
    fun caption(): TextUnit = caption

    @Composable
    fun heading(): TextUnit = sizes.large

    @Composable
    fun optionTitle(): TextUnit = sizes.mediumLarge

    /**
     * Uses mediumLarge, unlike the titleSize property, which maps to xLarge.
     */
    @Composable
    fun titleFontSize(): TextUnit = sizes.mediumLarge

    @Composable
    fun priceFontSize(): TextUnit = sizes.medium

    @Composable
    fun highlightDescFontSize(): TextUnit = sizes.small

    /**
     * The only member of this object that uses the xxLargeLevel1 step.
     */
    @Composable
    fun packageCountFontSize(): TextUnit = sizes.xxLargeLevel1

    @Composable
    fun packageTypeFontSize(): TextUnit = sizes.small

    @Composable
    fun upgradePriceDescFontSize(): TextUnit = sizes.small
}
