package com.aa.swipe.network.domains.ratecard.moshi

import adapters.JsonAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ratecardmodel.RateCardCategory

/**
 * Maps RateCardCategory by its int value; unmatched values become Unknown.
 */
class RateCardCategoryDtoAdapter : JsonAdapter<RateCardCategory> {

    @FromJson
    fun fromJson(value: Int): RateCardCategory {
        // An int the enum does not list becomes Unknown, so new server categories do not throw
        // here.
        return RateCardCategory.values().firstOrNull { it.value == value } ?: RateCardCategory.Unknown
    }

    @ToJson
    fun toJson(type: RateCardCategory): Int {
        return type.value
    }
}
