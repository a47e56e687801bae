/*
 * Maps a JSON object holding a results array to SwlyAlcResponse and back. Each array element goes
 * through the adapter Moshi provides for SwlyAlc, so that adapter's parsing rules apply to every
 * entry. fromJson requires the results key to be present and non-null and skips all other keys.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SwlyAlcResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwlyAlcResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Building the parameterized List<SwlyAlc> type lets Moshi return a list adapter that
     * delegates each element to the SwlyAlc adapter.
     */
    private val listOfSwlyAlcAdapter: JsonAdapter<List<SwlyAlc>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SwlyAlc::class.java), emptySet(), "results"
    )

    override fun fromJson(reader: JsonReader): SwlyAlcResponse {
        var results: List<SwlyAlc>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    results = listOfSwlyAlcAdapter.fromJson(reader)
                    if (results == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty array is accepted and gives an empty results list; only a missing or null
        // results key fails.
        if (results == null) {
            throw Util.missingProperty("results", "results", reader)
        }

        return SwlyAlcResponse(results = results)
    }

    override fun toJson(writer: JsonWriter, value_: SwlyAlcResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("results")
        listOfSwlyAlcAdapter.toJson(writer, value_.results)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SwlyAlcResponse)"
    }
}
