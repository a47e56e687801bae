/*
 * Converts LaunchVideo to and from JSON with Moshi. Four adapters from the constructor's Moshi
 * instance cover the fields. Strict ones for id and url throw on null or absence. Nullable ones
 * for imageUrl and imageResource accept null or absence and leave the field null. fromJson reads
 * keys in any order and skips unknown ones, and toJson always names all four fields in a fixed
 * order.
 */
package com.aa.swipe.auth.model.launchmedia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LaunchVideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchVideo>() {

    /**
     * Index order here drives the when branches in fromJson: 0 id, 1 url, 2 imageUrl, 3
     * imageResource.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("launchMediaId",
        "url",
        "imageUrl",
        "imageResource")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "imageUrl")

    /**
     * Int::class.javaObjectType asks for the boxed type, whose adapter accepts JSON null, unlike
     * the primitive one used for id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "imageRes")

    override fun fromJson(reader: JsonReader): LaunchVideo {
        var id: Int? = null
        var url: String? = null
        var imageUrl: String? = null
        var imageRes: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "launchMediaId", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "url", reader)
                // Optional fields have no null check, so a JSON null or a missing key both leave
                // the value null without error.
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> imageRes = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"launchMediaId":3,"url":"v"} builds a video with imageUrl and imageRes
        // both null.
        return LaunchVideo(
            id = id ?: throw Util.missingProperty("id", "launchMediaId", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            imageUrl = imageUrl,
            imageRes = imageRes
        )
    }

    override fun toJson(writer: JsonWriter, value_: LaunchVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("launchMediaId")
        intAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        // Null optional fields are still named here; whether the name and null are emitted or
        // dropped depends on the writer's serializeNulls setting.
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("imageResource")
        nullableIntAdapter.toJson(writer, value_.imageRes)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("LaunchVideo").append(')')
    }
}
