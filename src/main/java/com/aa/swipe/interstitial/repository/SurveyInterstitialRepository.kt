package com.aa.swipe.interstitial.repository

import action.AnalyticsActionType
import com.aa.swipe.analytics.repo.AnalyticsEventRepo
import com.aa.swipe.interstitial.network.dtos.InterstitialEvent
import interstitial.InterstitialEventType

/** Reports what the user did with a survey interstitial to the interstitial events endpoint, named by the survey's id. */
class SurveyInterstitialRepository(private val analyticsEventRepo: AnalyticsEventRepo) {

    suspend fun sendEvent(event: InterstitialEvent) {
        val type = when (event.type) {
            InterstitialEventType.View -> AnalyticsActionType.DISPLAYED
            InterstitialEventType.Enter -> AnalyticsActionType.CLICKED
            InterstitialEventType.Dismiss -> AnalyticsActionType.DISMISSED
        }
        analyticsEventRepo.logEvent(type, event.id)
    }
}
