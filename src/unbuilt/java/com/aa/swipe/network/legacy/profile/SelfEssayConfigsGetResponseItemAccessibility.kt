package com.aa.swipe.network.legacy.profile

import json.JsonName

/**
 * Accessibility versions of the item's title and three image URLs; each may be null.
 */
data class SelfEssayConfigsGetResponseItemAccessibility(
    @JsonName(name = "title")
    val title: String?,
    @JsonName(name = "imageUrlSmall")
    val imageUrlSmall: String?,
    @JsonName(name = "imageUrlMedium")
    val imageUrlMedium: String?,
    @JsonName(name = "imageUrlSmallBlackAndWhite")
    val imageUrlSmallBlackAndWhite: String?
)
