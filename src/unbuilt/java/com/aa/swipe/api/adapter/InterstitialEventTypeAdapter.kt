/*
 * Serializes InterstitialEventType as its Int value and reads it back from numeric text for Moshi.
 */
package com.aa.swipe.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import interstitial.InterstitialEventType

class InterstitialEventTypeAdapter {
    @FromJson
    fun fromJson(value: String): InterstitialEventType {
        // Unmatched numbers map to Unknown; a string that is not an integer throws
        // NumberFormatException.
        return InterstitialEventType.values().firstOrNull { it.value == value.toInt() }
            ?: InterstitialEventType.Unknown
    }

    @ToJson
    fun toJson(eventType: InterstitialEventType): Int {
        return eventType.value
    }
}
