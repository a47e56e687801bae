package com.aa.swipe.ratecard.ui.consumables

import F.m_2
import androidx.compose.runtime.Composable
import app.offer.PackageModel

/**
 * These lambdas are object properties, so every composition reuses the same instances.
 */
object RateCardPageSingletons {
    val lambda1: @Composable m_2.() -> Unit = {
    }
    /**
     * Draws one package, with its selected flag.
     */
    val lambda2: @Composable (PackageModel, Boolean) -> Unit = { model: PackageModel, isSelected: Boolean ->
        PackageItem(model, isSelected)
    }
}
