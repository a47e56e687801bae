/*
 * Moshi adapter pair that converts between a JSON integer and a RateCardCategoryDto constant.
 */
package com.aa.swipe.network.domains.ratecard.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ratecard.RateCardCategoryDto

/**
 * Maps RateCardCategoryDto by its int value; unmatched values become Unknown.
 */
class RateCardCategoryDtoAdapter {

    @FromJson
    fun fromJson(value: Int): RateCardCategoryDto {
        // Scans the constants in declaration order and keeps the first match, so a repeated value
        // would decode to the earlier constant.
        return RateCardCategoryDto.values().firstOrNull { it.value == value } ?: RateCardCategoryDto.Unknown
    }

    @ToJson
    fun toJson(type: RateCardCategoryDto): Int {
        return type.value
    }
}
