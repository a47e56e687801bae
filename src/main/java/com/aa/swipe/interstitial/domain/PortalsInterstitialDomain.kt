package com.aa.swipe.interstitial.domain

import app.dispatchers.DispatcherProvider
import com.aa.swipe.interstitial.repository.PortalsInterstitialRepository

/** The portal interstitials' domain: their data comes from [repository], worked on [scope]. */
class PortalsInterstitialDomain(
    val repository: PortalsInterstitialRepository,
    val scope: DispatcherProvider,
)
