/*
 * Carries two required Int counts that Moshi decodes from the matching JSON keys.
 */
package com.aa.swipe.network.legacy.counts

import com.squareup.moshi.Json

data class CountsPresentationV2SubscriptionBenefitsCountsV2GetResponse(
    @Json(name = "newFeatureCount")
    val newFeatureCount: Int,
    @Json(name = "newBenefitGrantCount")
    val newBenefitGrantCount: Int,
)
