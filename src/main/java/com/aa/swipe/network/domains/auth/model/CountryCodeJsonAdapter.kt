/*
 * Converts CountryCode to and from JSON objects, mapping the three JSON keys onto the Kotlin
 * property names. Reading stores each known key in a nullable local, skips unknown keys, and
 * builds the object only after the closing brace. Writing emits all three keys in a fixed order. A
 * JSON null and a missing key both throw, naming both the property and the key.
 */
package com.aa.swipe.network.domains.auth.model

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryCodeJsonAdapter(moshi: Moshi) : JsonAdapter<CountryCode>() {

    /**
     * The key order here fixes the indices that selectName returns: 0 for countryName, 1 for
     * iso2Code and 2 for phoneCountryCode.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("countryName", "iso2Code", "phoneCountryCode")

    /**
     * One shared adapter reads and writes all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): CountryCode {
        var name: String? = null
        var isoAlpha2: String? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "countryName",
                    reader,
                )

                1 -> isoAlpha2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isoAlpha2",
                    "iso2Code",
                    reader,
                )

                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code",
                    "phoneCountryCode",
                    reader,
                )

                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after endObject, so an object lacking countryName, such as
        // {"iso2Code":"x","phoneCountryCode":"1"}, fails here rather than during the read loop.
        return CountryCode(
            name = name ?: throw Util.missingProperty("name", "countryName", reader),
            isoAlpha2 = isoAlpha2 ?: throw Util.missingProperty("isoAlpha2", "iso2Code", reader),
            code = code ?: throw Util.missingProperty("code", "phoneCountryCode", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CountryCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("iso2Code")
        stringAdapter.toJson(writer, value_.isoAlpha2)
        writer.name("phoneCountryCode")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 33 matches the length of the result, GeneratedJsonAdapter(CountryCode),
        // so the builder does not need to grow.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("CountryCode").append(')')
        }
    }
}
