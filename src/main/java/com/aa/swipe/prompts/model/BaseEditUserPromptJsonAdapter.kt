/*
 * Converts BaseEditUserPrompt to and from a JSON object with Moshi. fromJson matches each key by
 * its index in the options list and keeps the value in a local variable with a flag. Once the
 * object ends, it builds a default instance and assigns only the fields whose keys appeared.
 * toJson always writes all five names in a fixed order. One delegate adapter serves the three
 * string fields and another serves the two int fields.
 */
package com.aa.swipe.prompts.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BaseEditUserPromptJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseEditUserPrompt>() {
    /**
     * The order of these names fixes the indexes 0 to 4 that fromJson switches on, so the list and
     * the branches must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "promptResponse",
            "promptDisplayOrderId",
            "promptTitle",
            "userProfileGuid",
            "editUserPromptId",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "promptResponse",
        )
    /**
     * javaObjectType asks for the boxed Integer adapter, so JSON null maps to a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "promptDisplayOrderId",
        )

    override fun fromJson(reader: JsonReader): BaseEditUserPrompt {
        reader.beginObject()
        var sPromptResponse: String? = null
        var sPromptDisplayOrderId: Int? = null
        var sPromptTitle: String? = null
        var sUserProfileGuid: String? = null
        var sEditUserPromptId: Int? = null

        // These flags tell an absent key from one present with a null value: absent keys leave the
        // field as the constructor set it.
        var idxPromptResponse = false
        var idxPromptDisplayOrderId = false
        var idxPromptTitle = false
        var idxUserProfileGuid = false
        var idxEditUserPromptId = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both their name and their value skipped so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    sPromptResponse = nullableStringAdapter.fromJson(reader)
                    idxPromptResponse = true
                }

                1 -> {
                    sPromptDisplayOrderId = nullableIntAdapter.fromJson(reader)
                    idxPromptDisplayOrderId = true
                }

                2 -> {
                    sPromptTitle = nullableStringAdapter.fromJson(reader)
                    idxPromptTitle = true
                }

                3 -> {
                    sUserProfileGuid = nullableStringAdapter.fromJson(reader)
                    idxUserProfileGuid = true
                }

                4 -> {
                    sEditUserPromptId = nullableIntAdapter.fromJson(reader)
                    idxEditUserPromptId = true
                }
            }
        }

        reader.endObject()
        val baseEditUserPrompt = BaseEditUserPrompt()
        if (idxPromptResponse) baseEditUserPrompt.promptResponse = sPromptResponse
        if (idxPromptDisplayOrderId) baseEditUserPrompt.promptDisplayOrderId = sPromptDisplayOrderId
        if (idxPromptTitle) baseEditUserPrompt.promptTitle = sPromptTitle
        if (idxUserProfileGuid) baseEditUserPrompt.userProfileGuid = sUserProfileGuid
        if (idxEditUserPromptId) baseEditUserPrompt.editUserPromptId = sEditUserPromptId
        return baseEditUserPrompt
    }

    override fun toJson(
        writer: JsonWriter,
        value: BaseEditUserPrompt?,
    ) {
        if (value == null) {
            // A null object is rejected here; callers that need null must wrap the adapter with
            // nullSafe.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // Null field values go through the nullable adapters; unless the writer has serializeNulls
        // set, Moshi leaves those pairs out of the output.
        writer.name("promptResponse")
        nullableStringAdapter.toJson(writer, value.promptResponse)
        writer.name("promptDisplayOrderId")
        nullableIntAdapter.toJson(writer, value.promptDisplayOrderId)
        writer.name("promptTitle")
        nullableStringAdapter.toJson(writer, value.promptTitle)
        writer.name("userProfileGuid")
        nullableStringAdapter.toJson(writer, value.userProfileGuid)
        writer.name("editUserPromptId")
        nullableIntAdapter.toJson(writer, value.editUserPromptId)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type, for debug output.
     */
    override fun toString(): String =
        StringBuilder(40).append("GeneratedJsonAdapter(").append("BaseEditUserPrompt").append(')').toString()
}
