/*
 * Holds composable lambdas created once when the object loads, so RateCardContent passes the same
 * instances on every recomposition.
 */
package com.aa.swipe.ratecard.ui.consumables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.offer.PackageModel

object RateCardPageSingletons {
    val emptyTopContent: @Composable ColumnScope.() -> Unit = {
    }
    val packageItem: @Composable (PackageModel, Boolean) -> Unit = { model: PackageModel, isSelected: Boolean ->
        PackageItem(model, isSelected)
    }
}
