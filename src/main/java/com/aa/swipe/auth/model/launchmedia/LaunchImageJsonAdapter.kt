/*
 * Converts LaunchImage to and from JSON with Moshi. fromJson reads the object once and matches
 * each name against options by index. Each value goes to an Int or String adapter built from the
 * Moshi instance passed to the constructor. toJson writes both fields in a fixed order. Unknown
 * keys are skipped, while a null or absent required field throws.
 */
package com.aa.swipe.auth.model.launchmedia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LaunchImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchImage>() {

    /**
     * Index order here drives the when branches in fromJson: 0 is launchMediaId, 1 is url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("launchMediaId",
        "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "url")

    override fun fromJson(reader: JsonReader): LaunchImage {
        var id: Int? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for launchMediaId fails here at once, instead of later as a missing
                // property.
                0 -> id = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "launchMediaId", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order, so absence is checked only after the whole object is read;
        // e.g. {"url":"x"} throws missingProperty for id.
        return LaunchImage(
            id = id ?: throw Util.missingProperty("id", "launchMediaId", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LaunchImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("launchMediaId")
        intAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * The initial capacity matches the result exactly: 21 characters of prefix, 11 of name and 1
     * bracket give 33.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("LaunchImage").append(')')
    }
}
