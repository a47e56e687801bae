/*
 * Moshi reads two nullable strings, the call-to-action text and fromUrl, from JSON.
 */
package com.aa.swipe.network.legacy.matches

import com.squareup.moshi.Json

data class MatchesPresentationExpertMessagesMarketingMessageParams(
    @param:Json(name = "ctaText")
    val ctaText: String?,
    @param:Json(name = "fromUrl")
    val fromUrl: String?,
)
