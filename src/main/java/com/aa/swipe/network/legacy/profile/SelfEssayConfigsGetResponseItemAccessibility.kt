/*
 * Accessibility versions of a config item's title and its three image URLs, mapped by Moshi from
 * JSON; every field may be null.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json

data class SelfEssayConfigsGetResponseItemAccessibility(
    @Json(name = "title")
    val title: String?,
    @Json(name = "imageUrlSmall")
    val imageUrlSmall: String?,
    @Json(name = "imageUrlMedium")
    val imageUrlMedium: String?,
    @Json(name = "imageUrlSmallBlackAndWhite")
    val imageUrlSmallBlackAndWhite: String?
)
