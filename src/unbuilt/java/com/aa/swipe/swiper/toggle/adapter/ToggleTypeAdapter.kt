package com.aa.swipe.swiper.toggle.adapter

import json.JsonTypeAdapter
import moshi.FromJson
import moshi.ToJson
import toggle.SearchMode

class ToggleTypeAdapter : JsonTypeAdapter<SearchMode> {
    @FromJson
    fun fromJson(value: Int): SearchMode {
        // Unknown integers fall back to defaultMode rather than failing the parse.
        return SearchMode.fromValue(value) ?: SearchMode.defaultMode
    }

    @ToJson
    fun toJson(type: SearchMode): Int {
        return type.value
    }
}
