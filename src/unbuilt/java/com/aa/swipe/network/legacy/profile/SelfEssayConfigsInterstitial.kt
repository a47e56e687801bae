package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * hasViewedInterstitial is a nullable Boolean, so null must be handled separately from false.
 * Every text field and imageUrl may be null.
 */
data class SelfEssayConfigsInterstitial(
    @JsonName(name = "name")
    val name: String?,
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "summary")
    val summary: String?,
    @JsonName(name = "imageUrl")
    val imageUrl: String?,
    @JsonName(name = "accessibility")
    val accessibility: SelfEssayConfigsInterstitialAccessibility,
    @JsonName(name = "hasViewedInterstitial")
    val hasViewedInterstitial: Boolean?
)
