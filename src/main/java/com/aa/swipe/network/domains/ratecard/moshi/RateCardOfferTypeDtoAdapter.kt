package com.aa.swipe.network.domains.ratecard.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ratecard.RateCardOfferType

/**
 * Maps RateCardOfferType by its int value; unmatched values become None.
 */
class RateCardOfferTypeDtoAdapter {

    @FromJson
    fun fromJson(value: Int): RateCardOfferType {
        // Unmatched ints map to None, so None also covers any offer type this client does not
        // list.
        return RateCardOfferType.values().firstOrNull { it.value == value } ?: RateCardOfferType.None
    }

    @ToJson
    fun toJson(type: RateCardOfferType): Int {
        return type.value
    }
}
