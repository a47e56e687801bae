/*
 * Moshi reads title, summary and imageUrl from JSON into this holder, and any of them may be null.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class SelfEssayConfigsInterstitialAccessibility(
    @Json(name = "title")
    val title: String?,
    @Json(name = "summary")
    val summary: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
)
