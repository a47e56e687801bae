/*
 * Moshi adapter that converts SavePromptRequest to and from JSON under the keys promptId,
 * responseText, displayOrder and userPromptToReplace. fromJson collects the values into locals in
 * any order and builds the request after the object closes. toJson writes the four keys in one
 * fixed order.
 */
package com.aa.swipe.prompts.written.write_prompt_answer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi adapter for [SavePromptRequest].
 */
class SavePromptRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SavePromptRequest>() {
    /**
     * Positions here are the indices matched in fromJson, so for example displayOrder at index 2
     * fills promptDisplayOrder.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("promptId", "responseText", "displayOrder", "userPromptToReplace")

    /**
     * Boxed Integer adapter shared by promptId and displayOrder, so either one can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "promptId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "promptResponseText")

    override fun fromJson(reader: JsonReader): SavePromptRequest {
        reader.beginObject()

        var promptId: Int? = null
        var promptResponseText: String? = null
        var promptDisplayOrder: Int? = null
        var promptUserId: String? = null

        // Unknown keys give -1 and are skipped. Absent keys leave their local null, so an empty
        // object {} yields a request with all four fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> promptId = nullableIntAdapter.fromJson(reader)
                1 -> promptResponseText = nullableStringAdapter.fromJson(reader)
                2 -> promptDisplayOrder = nullableIntAdapter.fromJson(reader)
                3 -> promptUserId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The request is built only after endObject, so an object that is not closed throws before
        // a request is created.
        return SavePromptRequest(
                promptId = promptId,
                promptResponseText = promptResponseText,
                promptDisplayOrder = promptDisplayOrder,
                promptUserId = promptUserId)
    }

    override fun toJson(writer: JsonWriter, value: SavePromptRequest?) {
        // Writing a null request throws; the adapter must be wrapped with nullSafe() for that.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // The key names here must match the options list and the @Json names, or a round trip
        // would lose fields.
        writer.beginObject()
        writer.name("promptId")
        nullableIntAdapter.toJson(writer, value.promptId)
        writer.name("responseText")
        nullableStringAdapter.toJson(writer, value.promptResponseText)
        writer.name("displayOrder")
        nullableIntAdapter.toJson(writer, value.promptDisplayOrder)
        writer.name("userPromptToReplace")
        nullableStringAdapter.toJson(writer, value.promptUserId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SavePromptRequest)"
    }
}
