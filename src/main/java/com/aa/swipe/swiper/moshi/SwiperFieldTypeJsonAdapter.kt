/*
 * Lets Moshi store SwiperFieldType as a JSON int: reading goes through fromValue, and writing
 * emits the value property.
 */
package com.aa.swipe.swiper.moshi

import json.JsonAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import swiper.SwiperFieldType

class SwiperFieldTypeJsonAdapter : JsonAdapter<SwiperFieldType> {
    @FromJson
    fun fromJson(value: Int): SwiperFieldType {
        return SwiperFieldType.fromValue(value)
    }

    @ToJson
    fun toJson(model: SwiperFieldType): Int {
        return model.value
    }
}
