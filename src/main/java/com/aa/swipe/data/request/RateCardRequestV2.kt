/*
 * Request body serialized by a Moshi-generated adapter; ifEligible defaults to false when omitted.
 */
package com.aa.swipe.data.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class RateCardRequestV2(
    val sourceEvent: String,
    val sourceOrigin: Int,
    val rateCardType: Int,
    val sourceImpressionId: String?,
    val ifEligible: Boolean = false
)
