package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.runtime.Composable
import com.aa.swipe.ratecard.ui.consumables.PackageItem
import app.offer.PackageModel

public object ModelItemLambdas {
    /**
     * Mutable field; getPackageItem reads it on each call, so reassigning it affects later callers.
     */
    @JvmField
    public var packageItem: @Composable (PackageModel, Boolean) -> Unit = { model: PackageModel, selected: Boolean ->
        PackageItem(
            model,
            selected
        )
    }

    public fun getPackageItem(): @Composable (PackageModel, Boolean) -> Unit = packageItem
}
