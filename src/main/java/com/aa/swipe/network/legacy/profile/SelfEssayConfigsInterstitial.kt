/*
 * Holds an interstitial's name, title, summary and image URL, plus a non-nullable accessibility
 * object; hasViewedInterstitial is nullable, so an absent flag stays null rather than false.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class SelfEssayConfigsInterstitial(
    @Json(name = "name")
    val name: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "summary")
    val summary: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "accessibility")
    val accessibility: SelfEssayConfigsInterstitialAccessibility,
    @Json(name = "hasViewedInterstitial")
    val hasViewedInterstitial: Boolean?
)
