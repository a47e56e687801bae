package com.aa.swipe.network.legacy.billing

import billing.Area
import billing.RateCardType
import com.squareup.moshi.Json

/**
 * Request to track a rate card and its product rates
 * @property rateCardKey The key of the rate card, not required
 * @property rateCardRefId The ref id of the rate card, not required
 * @property areaId The area id
 * @property productRates The product rates to track
 * @property rateCardType The rate card type
 */
data class TrackGoogleRateCardPostRequest(
    @Json(name = "rateCardKey") val rateCardKey: Int?,
    @Json(name = "rateCardRefId") val rateCardRefId: String?,
    @Json(name = "areaId") val areaId: Area?,
    @Json(name = "productRates") val productRates: List<TrackGoogleRateCardProductRate>,
    @Json(name = "rateCardType") val rateCardType: RateCardType?,
)
