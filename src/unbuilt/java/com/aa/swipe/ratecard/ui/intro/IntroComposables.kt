package com.aa.swipe.ratecard.ui.intro

import androidx.compose.runtime.Composable
import com.app.swipe.ratecard.ui.base.PackageCard
import app.offer.PackageModel

object IntroComposables {
    /**
     * One stored instance, so every caller passes PackageCard the same lambda.
     */
    val contentLambda: @Composable (PackageModel, Boolean) -> Unit = { packageModel: PackageModel, isRecommended: Boolean ->
        PackageCard(packageModel, isRecommended)
    }
}
