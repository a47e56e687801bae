/*
 * Converts SpotlightUsersRequest to and from a JSON object with two number fields. Field names are
 * matched through a prebuilt options table, and each value passes through one shared Double
 * adapter obtained from Moshi. Reading collects both values into nullable locals and skips unknown
 * keys. It builds the object only after the closing brace is consumed, so a missing or null
 * coordinate fails with a Moshi exception.
 */
package com.aa.swipe.spotlight.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpotlightUsersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpotlightUsersRequest>() {
    /**
     * The order here sets the index selectName returns: 0 for latitude, 1 for longitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude",
            "longitude")

    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SpotlightUsersRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SpotlightUsersRequest {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, while an absent key only fails later, when the
                // object is built.
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
            }
        }
        reader.endObject()
        return SpotlightUsersRequest(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SpotlightUsersRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
