package com.aa.swipe.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Custom JSON adapter for parsing ProductFeature enum from JSON.
 */
class ProductFeatureAdapter {
    @FromJson
    fun fromJson(value: String): ProductFeature {
        // An unrecognised string becomes UNDEFINED instead of failing, so writing it back gives
        // the empty value, not the original text.
        return ProductFeature.forValue(value) ?: ProductFeature.UNDEFINED
    }
    @ToJson
    fun toJson(productFeature: ProductFeature): String {
        return productFeature.value
    }
}
