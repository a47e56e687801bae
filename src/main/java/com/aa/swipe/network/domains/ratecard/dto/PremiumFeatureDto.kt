/*
 * Holds one premium feature entry, every property nullable and defaulting to null;
 * @JsonClass(generateAdapter = true) makes Moshi use the generated PremiumFeatureDtoJsonAdapter
 * for it.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ratecard.FeatureType

@JsonClass(generateAdapter = true)
data class PremiumFeatureDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "subTitle") val subTitle: String? = null,
    @Json(name = "featureType") val featureType: FeatureType? = null,
    @Json(name = "featureTypeName") val featureTypeName: String? = null,
    @Json(name = "displayContent") val displayContent: DisplayContentDto? = null
)
