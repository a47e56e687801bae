/*
 * Provides the current RateCardStyle through a static composition local, which falls back to
 * DefaultRateCardStyle when no provider sets one.
 */
package com.aa.swipe.ratecard.ui.base.resources

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalRateCardResources: ProvidableCompositionLocal<RateCardStyle> =
    staticCompositionLocalOf { defaultResources() }

fun defaultResources(): RateCardStyle = RateCardStyle.DefaultRateCardStyle
