/*
 * Converts EditUserPrompt objects to and from JSON with Moshi, mapping the JSON keys
 * promptResponse, displayOrder, prompt, userProfileAttributeGUID and promptId onto the Kotlin
 * properties. fromJson reads the keys in any order into local variables through two shared
 * adapters, and builds the object only after the closing brace is consumed. toJson writes all five
 * keys in one fixed order. A key that is missing from the input leaves its property null rather
 * than failing.
 */
package com.aa.swipe.prompts.written.editprofile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated Moshi adapter for [EditUserPrompt].
 */
class EditUserPromptJsonAdapter(moshi: Moshi) : JsonAdapter<EditUserPrompt>() {
    /**
     * The index of each name here is the number matched in fromJson's when, so reordering this
     * list without changing the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("promptResponse", "displayOrder", "prompt", "userProfileAttributeGUID", "promptId")

    /**
     * Shared by the three string keys promptResponse, prompt and userProfileAttributeGUID.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "promptResponse")

    /**
     * Uses the boxed Integer type so that displayOrder and promptId can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "promptDisplayOrderId")

    override fun fromJson(reader: JsonReader): EditUserPrompt {
        reader.beginObject()

        var promptResponse: String? = null
        var promptDisplayOrderId: Int? = null
        var promptTitle: String? = null
        var userProfileGuid: String? = null
        var editUserPromptId: Int? = null

        // selectName returns -1 for a name not in options, so extra keys from the server are
        // consumed and ignored.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> promptResponse = nullableStringAdapter.fromJson(reader)
                1 -> promptDisplayOrderId = nullableIntAdapter.fromJson(reader)
                2 -> promptTitle = nullableStringAdapter.fromJson(reader)
                3 -> userProfileGuid = nullableStringAdapter.fromJson(reader)
                4 -> editUserPromptId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key seen twice keeps its last value, because each branch simply overwrites its local
        // variable.
        return EditUserPrompt(
                promptResponse = promptResponse,
                promptDisplayOrderId = promptDisplayOrderId,
                promptTitle = promptTitle,
                userProfileGuid = userProfileGuid,
                editUserPromptId = editUserPromptId)
    }

    override fun toJson(writer: JsonWriter, value: EditUserPrompt?) {
        // A null object cannot be written here; callers that need to write null must wrap the
        // adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Names are written in the same order every time, and each value is handed to its per-type
        // adapter.
        writer.beginObject()
        writer.name("promptResponse")
        nullableStringAdapter.toJson(writer, value.promptResponse)
        writer.name("displayOrder")
        nullableIntAdapter.toJson(writer, value.promptDisplayOrderId)
        writer.name("prompt")
        nullableStringAdapter.toJson(writer, value.promptTitle)
        writer.name("userProfileAttributeGUID")
        nullableStringAdapter.toJson(writer, value.userProfileGuid)
        writer.name("promptId")
        nullableIntAdapter.toJson(writer, value.editUserPromptId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EditUserPrompt)"
    }
}
