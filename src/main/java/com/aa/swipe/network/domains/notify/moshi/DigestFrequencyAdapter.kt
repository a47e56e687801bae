/*
 * Maps DigestFrequency to and from a plain JSON integer, via DigestFrequency.fromValue on read and
 * its value property on write.
 */
package com.aa.swipe.network.domains.notify.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import json.JsonAdapter
import nd.DigestFrequency

internal class DigestFrequencyAdapter : JsonAdapter<DigestFrequency> {
    @FromJson
    fun fromJson(value: Int): DigestFrequency = DigestFrequency.fromValue(value)

    @ToJson
    fun toJson(model: DigestFrequency): Int = model.value
}
