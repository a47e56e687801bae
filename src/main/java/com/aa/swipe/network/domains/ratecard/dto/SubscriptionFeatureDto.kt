/*
 * Maps JSON keys to a feature map of SubscriptionFeatureDataDto entries, productFeatureId to
 * featureType and productFeatureName to featureTypeName, all nullable with null defaults.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ratecard.FeatureType

@JsonClass(generateAdapter = true)
data class SubscriptionFeatureDto(
    @Json(name = "feature")
    val feature: Map<String, SubscriptionFeatureDataDto>? = null,
    @Json(name = "productFeatureId")
    val featureType: FeatureType? = null,
    @Json(name = "productFeatureName")
    val featureTypeName: String? = null,
)
