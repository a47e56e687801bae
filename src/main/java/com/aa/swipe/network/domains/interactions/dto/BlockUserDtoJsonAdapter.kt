/*
 * Converts BlockUserDto to and from a JSON object with one required userId string. Reading matches
 * keys against a prepared option table, skips unknown keys and rejects a null or absent userId,
 * while writing always emits userId.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BlockUserDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BlockUserDto>() {
    /**
     * The key order fixes the indexes selectName returns, so index 0 must stay matched to the
     * userId branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(${"BlockUserDto"})"

    override fun fromJson(reader: JsonReader): BlockUserDto {
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If userId appears more than once, the last value read wins.
            when (reader.selectName(options)) {
                0 ->
                    userId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userId",
                            "userId",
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
        // An explicit JSON null has already failed above as an unexpected null, so a userId still
        // unset here means the key never appeared and fails as a missing property.
        return BlockUserDto(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BlockUserDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
