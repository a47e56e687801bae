/*
 * Reads and writes DecisionRequest as a JSON object with the keys publicUserId, photoId and
 * swipeResponse. The two required strings use a String adapter that rejects null. photoId uses a
 * nullable adapter, so it may be null or absent. Unknown keys are skipped, and a missing required
 * key fails only after the whole object has been read.
 */
package com.aa.swipe.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class DecisionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DecisionRequest>() {
    /**
     * The order here fixes the indexes 0, 1 and 2 that the when branches below match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "publicUserId",
        "photoId",
        "swipeResponse"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Kept separate from stringAdapter so photoId can be null without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "photoId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DecisionRequest {
        var userId: String? = null
        var photoId: String? = null
        var decision: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "publicUserId", reader)
                    }
                }
                1 -> {
                    // Example: {"publicUserId":"u","swipeResponse":"x"} never reaches this branch,
                    // so photoId stays null and the request still builds.
                    photoId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    decision = stringAdapter.fromJson(reader)
                    if (decision == null) {
                        throw Util.unexpectedNull("decision", "swipeResponse", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The required keys are checked after endObject, so their order in the JSON does not
        // matter, but each one must appear.
        if (userId == null) {
            throw Util.missingProperty("userId", "publicUserId", reader)
        }
        if (decision == null) {
            throw Util.missingProperty("decision", "swipeResponse", reader)
        }
        return DecisionRequest(userId,photoId,decision)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DecisionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("publicUserId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("photoId")
        // The photoId key is always written, even when its value is null.
        nullableStringAdapter.toJson(writer, value_.photoId)
        writer.name("swipeResponse")
        stringAdapter.toJson(writer, value_.decision)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DecisionRequest").append(')')
    }
}
