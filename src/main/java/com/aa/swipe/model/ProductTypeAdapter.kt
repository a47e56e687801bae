package com.aa.swipe.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Custom JSON adapter for parsing ProductType enum from JSON.
 */
class ProductTypeAdapter {
    @FromJson
    fun fromJson(value: String): ProductType {
        // An unrecognised string becomes UNDEFINED, so writing it back produces "Undefined" rather
        // than the original text.
        return ProductType.forValue(value) ?: ProductType.UNDEFINED
    }
    @ToJson
    fun toJson(productType: ProductType): String {
        return productType.value
    }
}
