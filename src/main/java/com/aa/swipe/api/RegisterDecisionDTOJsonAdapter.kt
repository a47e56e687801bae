/*
 * Converts RegisterDecisionDTO to and from a JSON object through Moshi. fromJson walks the
 * object's keys, sends each known key to a child adapter chosen by its position in options, and
 * stores the result in a local variable. After the object closes, it builds the DTO and fails if a
 * required field was never seen. toJson writes the four keys in a fixed order using the same child
 * adapters. The child adapters are fetched from the Moshi instance once, at construction, and
 * reused on every call.
 */
package com.aa.swipe.api

import com.aa.swipe.api.dto.EventInfoDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("NAME_SHADOWING")
internal class RegisterDecisionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDecisionDTO>() {

    /**
     * Order matters here: selectName returns the index in this list, so the cases 0 to 3 in
     * fromJson must stay in step with these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "publicUserId",
        "swipeResponse",
        "photoId",
        "eventInfo",
    )

    /**
     * Shared by both non-null string fields, publicUserId and swipeResponse.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "publicUserId",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "photoId",
    )

    private val eventInfoDTOAdapter: JsonAdapter<EventInfoDTO> = moshi.adapter(
        EventInfoDTO::class.java,
        emptySet(),
        "eventInfo",
    )

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("RegisterDecisionDTO").append(')')
        }
    }

    /**
     * The locals start as null so that a missing key can be told apart from a present one; if a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RegisterDecisionDTO {
        var publicUserId: String? = null
        var swipeResponse: String? = null
        var photoId: String? = null
        var eventInfo: EventInfoDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For unknown keys, both the name and the value are dropped, so extra fields
                    // in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    publicUserId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "publicUserId",
                        "publicUserId",
                        reader,
                    )
                }
                1 -> {
                    swipeResponse = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "swipeResponse",
                        "swipeResponse",
                        reader,
                    )
                }
                2 -> {
                    // An explicit JSON null and an absent key both leave photoId as null.
                    photoId = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    eventInfo = this.eventInfoDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventInfo",
                        "eventInfo",
                        reader,
                    )
                }
            }
        }
        reader.endObject()

        // A key that is absent from the input throws missingProperty here, whereas a key that was
        // present with a null value already threw unexpectedNull inside the loop.
        return RegisterDecisionDTO(
            publicUserId = publicUserId ?: throw Util.missingProperty("publicUserId", "publicUserId", reader),
            swipeResponse = swipeResponse ?: throw Util.missingProperty("swipeResponse", "swipeResponse", reader),
            photoId = photoId,
            eventInfo = eventInfo ?: throw Util.missingProperty("eventInfo", "eventInfo", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterDecisionDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("publicUserId")
        this.stringAdapter.toJson(writer, value.publicUserId)

        writer.name("swipeResponse")
        this.stringAdapter.toJson(writer, value.swipeResponse)

        writer.name("photoId")
        this.nullableStringAdapter.toJson(writer, value.photoId)

        writer.name("eventInfo")
        this.eventInfoDTOAdapter.toJson(writer, value.eventInfo)

        writer.endObject()
    }
}
