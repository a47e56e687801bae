/*
 * Converts RateCardHeader to and from a JSON object with the optional keys title and subTitle,
 * using one shared nullable string adapter. fromJson accepts any subset of the keys, and toJson
 * always writes both.
 */
package com.aa.swipe.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RateCardHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RateCardHeader>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RateCardHeader").append(')')
    }

    override fun fromJson(reader: JsonReader): RateCardHeader {
        var title: String? = null
        var subTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for title and 1 for subTitle, following the options order, and -1
            // for any other key; that key's name and value are skipped so extra fields don't fail
            // parsing.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> subTitle = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key and an explicit JSON null both yield null, so {} produces a header with
        // both fields null.
        return RateCardHeader(
            title = title,
            subTitle = subTitle
        )
    }

    override fun toJson(writer: JsonWriter, value: RateCardHeader?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value.subTitle)
        writer.endObject()
    }
}
