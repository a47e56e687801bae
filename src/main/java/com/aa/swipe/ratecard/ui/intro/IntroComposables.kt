/*
 * Holds a composable lambda that draws one package by passing it and its recommended flag to
 * PackageItem.
 */
package com.aa.swipe.ratecard.ui.intro

import androidx.compose.runtime.Composable
import com.aa.swipe.ratecard.ui.consumables.PackageItem
import app.offer.PackageModel

object IntroComposables {
    val contentLambda: @Composable (PackageModel, Boolean) -> Unit = { packageModel: PackageModel, isRecommended: Boolean ->
        PackageItem(packageModel, isRecommended)
    }
}
