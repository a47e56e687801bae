package com.aa.swipe.swiper.moshi

import json.JsonTypeAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import swiperfield.SwiperFieldType

/**
 * Field types travel as plain ints, mapped through fromValue and value.
 */
class SwiperFieldTypeJsonAdapter : JsonTypeAdapter<SwiperFieldType> {
    @FromJson
    fun fromJson(value: Int): SwiperFieldType {
        return SwiperFieldType.fromValue(value)
    }

    @ToJson
    fun toJson(model: SwiperFieldType): Int {
        return model.value
    }
}
