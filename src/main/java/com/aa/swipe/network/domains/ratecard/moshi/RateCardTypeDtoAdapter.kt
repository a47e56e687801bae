/*
 * Moshi adapter that reads RateCardTypeDto from either a JSON number or a string, but always
 * writes it back as an integer.
 */
package com.aa.swipe.network.domains.ratecard.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ratecard.RateCardTypeDto

/**
 * Handles both integer and string values from the API.
 */
class RateCardTypeDtoAdapter {

    @FromJson
    fun fromJson(data: Any): RateCardTypeDto {
        // toInt truncates, so 2.7 becomes 2; booleans, arrays and objects become Unknown.
        return when (data) {
            is Number -> RateCardTypeDto.fromInt(data.toInt())
            is String -> RateCardTypeDto.fromString(data)
            else -> RateCardTypeDto.Unknown
        }
    }

    @ToJson
    fun toJson(type: RateCardTypeDto): Int {
        return type.value
    }
}
