package com.aa.swipe.interstitial.domain

import app.dispatchers.DispatcherProvider
import com.aa.swipe.interstitial.repository.SurveyInterstitialRepository

/** The survey interstitials' domain: their events go to [repository], worked on [scope]. */
class SurveyInterstitialDomain(
    val repository: SurveyInterstitialRepository,
    val scope: DispatcherProvider,
)
