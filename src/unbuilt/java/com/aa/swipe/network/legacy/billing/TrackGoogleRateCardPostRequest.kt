package com.aa.swipe.network.legacy.billing

import billing.Area
import billing.RateCardType
import json.JsonName

/**
 * Request to track a rate card and its product rates
 * @property rateCardKey The key of the rate card, not required
 * @property rateCardRefId The ref id of the rate card, not required
 * @property areaId The area id
 * @property productRates The product rates to track
 * @property rateCardType The rate card type
 */
data class TrackGoogleRateCardPostRequest(
    @JsonName(name = "rateCardKey") val rateCardKey: Int?,
    @JsonName(name = "rateCardRefId") val rateCardRefId: String?,
    @JsonName(name = "areaId") val areaId: Area?,
    @JsonName(name = "productRates") val productRates: List<TrackGoogleRateCardProductRate>,
    @JsonName(name = "rateCardType") val rateCardType: RateCardType?,
)
