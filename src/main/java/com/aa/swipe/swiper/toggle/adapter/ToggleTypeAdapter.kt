/*
 * Lets Moshi store SearchMode as a JSON int, reading through fromValue and writing value.
 */
package com.aa.swipe.swiper.toggle.adapter

import json.JsonAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import search.SearchMode

class ToggleTypeAdapter : JsonAdapter<SearchMode> {
    @FromJson
    fun fromJson(value: Int): SearchMode {
        // An int that fromValue maps to null becomes defaultMode instead of failing the parse.
        return SearchMode.fromValue(value) ?: SearchMode.defaultMode()
    }

    @ToJson
    fun toJson(type: SearchMode): Int {
        return type.value
    }
}
