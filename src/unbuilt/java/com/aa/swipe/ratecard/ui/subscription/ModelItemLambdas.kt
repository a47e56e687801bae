package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.runtime.Composable
import com.app.swipe.ratecard.ui.base.PackageCard
import app.offer.PackageModel

public object ModelItemLambdas {
    /**
     * Mutable field; getLambda1 reads it on each call, so reassigning it affects later callers.
     */
    @JvmField
    public var `lambda-1`: @Composable (PackageModel, Boolean) -> Unit = { model: PackageModel, selected: Boolean ->
        PackageCard(
            model,
            selected
        )
    }

    public fun getLambda1(): @Composable (PackageModel, Boolean) -> Unit = `lambda-1`
}
