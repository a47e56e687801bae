/*
 * Converts MarkAsViewedDto to and from a JSON object with two required keys, userId and
 * viewedDate. Strings go through Moshi's string adapter and the date goes through whatever Date
 * adapter the supplied Moshi instance provides. Reading skips unknown keys and fails on a null or
 * absent required value, and writing emits both keys.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MarkAsViewedDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MarkAsViewedDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userId",
            "viewedDate",
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")
    /**
     * This is resolved at construction, so building this adapter fails if the Moshi instance has
     * no adapter for Date.
     */
    private val dateAdapter: JsonAdapter<java.util.Date> =
        moshi.adapter(java.util.Date::class.java, emptySet(), "viewedDate")

    override fun toString(): String = "GeneratedJsonAdapter(${"MarkAsViewedDto"})"

    override fun fromJson(reader: JsonReader): MarkAsViewedDto {
        var userId: String? = null
        var viewedDate: java.util.Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 and 1 follow the order of options, and keys may arrive in either order; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    userId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userId",
                            "userId",
                            reader,
                        )

                1 ->
                    viewedDate =
                        dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "viewedDate",
                            "viewedDate",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values must have been read, and any key that never appeared raises a
        // missing-property error naming it.
        return MarkAsViewedDto(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            viewedDate = viewedDate ?: throw Util.missingProperty("viewedDate", "viewedDate", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MarkAsViewedDto?,
    ) {
        // Null cannot be written directly; callers must wrap this adapter with nullSafe to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("viewedDate")
        dateAdapter.toJson(writer, value_.viewedDate)
        writer.endObject()
    }
}
