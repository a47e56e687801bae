package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.runtime.Composable
import com.aa.swipe.ratecard.ui.consumables.PackageItem
import app.offer.PackageModel

public object ModelItemLambdas {
    /**
     * Mutable field; getLambda1 reads it on each call, so reassigning it affects later callers.
     */
    @JvmField
    public var `lambda-1`: @Composable (PackageModel, Boolean) -> Unit = { model: PackageModel, selected: Boolean ->
        PackageItem(
            model,
            selected
        )
    }

    public fun getLambda1(): @Composable (PackageModel, Boolean) -> Unit = `lambda-1`
}
