package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

public object PagerIndicatorLambdas {
    /**
     * Indicator slot passed to the feature pager; draws a filled or outlined dot.
     */
    @JvmField
    public var `lambda-1`: @Composable BoxScope.(isSelected: Boolean) -> Unit = { isSelected ->
        RenderPageIndicatorDot(isSelected)
    }

    public fun getLambda1(): @Composable BoxScope.(Boolean) -> Unit = `lambda-1`
}
