package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

public object PagerIndicatorLambdas {
    /**
     * Indicator slot passed to the feature pager; draws a filled or outlined dot.
     */
    @JvmField
    public var `lambda-1`: @Composable RowScope.(isSelected: Boolean) -> Unit = { isSelected ->
        RenderPageIndicatorDot(isSelected)
    }

    public fun getLambda1(): @Composable RowScope.(Boolean) -> Unit = `lambda-1`
}
