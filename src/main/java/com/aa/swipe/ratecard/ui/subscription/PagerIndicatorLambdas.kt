/*
 * Exposes the pager's indicator-dot composable through a reassignable field. The getter reads the
 * field at call time, so a reassignment reaches later callers.
 */
package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

public object PagerIndicatorLambdas {
    @JvmField
    public var indicatorDot: @Composable BoxScope.(isSelected: Boolean) -> Unit = { isSelected ->
        RenderPageIndicatorDot(isSelected)
    }

    public fun getIndicatorDot(): @Composable BoxScope.(Boolean) -> Unit = indicatorDot
}
