package com.aa.swipe.network.domains.ratecard.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import ratecard.FeatureType

/**
 * Maps FeatureType by its int value; unmatched values become Undefined.
 */
class FeatureTypeDtoAdapter {

    @FromJson
    fun fromJson(value: Int): FeatureType {
        // The first entry whose value matches wins; an unmatched int yields Undefined instead of
        // failing.
        return FeatureType.values().firstOrNull { it.value == value } ?: FeatureType.Undefined
    }

    @ToJson
    fun toJson(type: FeatureType): Int {
        return type.value
    }
}
