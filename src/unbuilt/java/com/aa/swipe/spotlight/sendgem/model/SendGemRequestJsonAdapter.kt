/*
 * Converts a SendGemRequest to and from a JSON object with five keys, using Moshi. The constructor
 * looks up one delegate adapter for each value type, and both directions reuse them. fromJson
 * accepts keys in any order and gathers them into nullable locals, then builds the request once
 * the object ends. toJson always writes the same five names in a fixed order.
 */
package com.aa.swipe.spotlight.sendgem.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SendGemRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendGemRequest>() {
    /**
     * selectName returns an index into this list, so the order here must match branches 0 to 4 in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "publicUserId",
            "photoId",
            "message",
            "sendGem",
            "gemType",
        )

    /**
     * Shared by publicUserId and photoId. Both reject a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "publicUserId",
        )

    /**
     * The only nullable delegate, so message may be null or absent without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "sendGem",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "gemType",
        )

    override fun fromJson(reader: JsonReader): SendGemRequest {
        reader.beginObject()

        // The locals start as null so that keys never seen can be detected after the loop.
        var publicUserId: String? = null
        var photoId: String? = null
        var message: String? = null
        var sendGem: Boolean? = null
        var gemType: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. This is a different error
                // from a key that is absent, which is reported after the loop.
                0 -> publicUserId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "publicUserId",
                            "publicUserId",
                            reader,
                        )

                1 -> photoId =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("photoId", "photoId", reader)

                // There is no null check, so a JSON null and a missing key both leave message as
                // null.
                2 -> message =
                    nullableStringAdapter.fromJson(reader)

                3 -> sendGem =
                    booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sendGem", "sendGem", reader)

                // If a key appears twice, the later value overwrites the earlier one.
                4 -> gemType =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gemType", "gemType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key never seen throws missingProperty. For example,
        // {"publicUserId":"a","photoId":"b","sendGem":true} fails on gemType.
        return SendGemRequest(
            publicUserId = publicUserId ?: throw Util.missingProperty("publicUserId", "publicUserId", reader),
            photoId = photoId ?: throw Util.missingProperty("photoId", "photoId", reader),
            message = message,
            sendGem = sendGem ?: throw Util.missingProperty("sendGem", "sendGem", reader),
            gemType = gemType ?: throw Util.missingProperty("gemType", "gemType", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SendGemRequest?,
    ) {
        // Only non-null values can be written. Callers that may hold null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("publicUserId")
        stringAdapter.toJson(writer, value_.publicUserId)
        writer.name("photoId")
        stringAdapter.toJson(writer, value_.photoId)
        writer.name("message")
        // A null message goes through the delegate. Whether the name is kept depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("sendGem")
        booleanAdapter.toJson(writer, value_.sendGem)
        writer.name("gemType")
        intAdapter.toJson(writer, value_.gemType)
        writer.endObject()
    }

    /**
     * The capacity is 36 because "GeneratedJsonAdapter(" is 21 characters, "SendGemRequest" is 14
     * and ")" is 1.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("SendGemRequest").append(')')
        }
}
