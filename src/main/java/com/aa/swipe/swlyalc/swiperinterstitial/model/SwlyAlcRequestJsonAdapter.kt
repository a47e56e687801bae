/*
 * Reads and writes SwlyAlcRequest as a JSON object with one count key, using an Int adapter
 * obtained from Moshi at construction. fromJson skips any other keys and throws if count is absent
 * or null. toJson refuses a null request and writes only the count field.
 */
package com.aa.swipe.swlyalc.swiperinterstitial.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SwlyAlcRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwlyAlcRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "count"
    )

    override fun fromJson(reader: JsonReader): SwlyAlcRequest {
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for count and -1 for unrecognized names; a -1 key is skipped
            // together with its whole value, so extra fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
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

        // For example, {} or {"other":1} ends the loop with count still null and fails here, while
        // {"count":3} yields SwlyAlcRequest(count = 3).
        if (count == null) {
            throw Util.missingProperty("count", "count", reader)
        }

        return SwlyAlcRequest(count = count)
    }

    override fun toJson(writer: JsonWriter, value_: SwlyAlcRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("count")
        intAdapter.toJson(writer, value_.count)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SwlyAlcRequest)"
    }
}
