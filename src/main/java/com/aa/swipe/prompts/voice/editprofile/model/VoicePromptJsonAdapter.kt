/*
 * Converts VoicePrompt to and from JSON by key. fromJson walks the object's fields, matches each
 * key against a fixed option list and hands the value to a type-specific adapter. Unknown keys are
 * skipped and missing ones stay null. toJson writes the six keys in a fixed order under the same
 * names that fromJson reads, so its output parses back to an equal object.
 */
package com.aa.swipe.prompts.voice.editprofile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VoicePromptJsonAdapter(moshi: Moshi) : JsonAdapter<VoicePrompt>() {
    /**
     * The positions 0 to 5 in this list are the branch numbers in fromJson's when, so reordering
     * only one of the two would put values into the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "promptResponse",
            "displayOrder",
            "prompt",
            "userProfileAttributeGUID",
            "promptId",
            "metadata",
        )

    /**
     * Shared by the response, title and profile guid fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "promptResponse",
        )

    /**
     * The boxed Integer type lets the adapter return null; it is shared by the display order and
     * prompt id fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "promptDisplayOrderId",
        )

    private val nullableVoicePromptMetadataAdapter: JsonAdapter<VoicePromptMetadata?> =
        moshi.adapter(
            VoicePromptMetadata::class.java,
            emptySet(),
            "metadata",
        )

    /**
     * Returns GeneratedJsonAdapter(VoicePrompt).
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("VoicePrompt")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VoicePrompt {
        return reader.run {
            beginObject()
            var promptResponse: String? = null
            var promptDisplayOrderId: Int? = null
            var promptTitle: String? = null
            var userProfileGuid: String? = null
            var editUserPromptId: Int? = null
            var metadata: VoicePromptMetadata? = null
            while (hasNext()) {
                // selectName gives the key's index in options, or -1 for a key not in the list.
                when (selectName(options)) {
                    0 -> promptResponse = nullableStringAdapter.fromJson(reader)
                    1 -> promptDisplayOrderId = nullableIntAdapter.fromJson(reader)
                    2 -> promptTitle = nullableStringAdapter.fromJson(reader)
                    3 -> userProfileGuid = nullableStringAdapter.fromJson(reader)
                    4 -> editUserPromptId = nullableIntAdapter.fromJson(reader)
                    5 -> metadata = nullableVoicePromptMetadataAdapter.fromJson(reader)
                    -1 -> {
                        // An unknown key and its value are both skipped so extra fields do not
                        // fail parsing; {"promptId":7,"extra":1} yields editUserPromptId 7 and
                        // every other field null.
                        skipName()
                        skipValue()
                        continue
                    }
                    else -> {}
                }
            }
            reader.endObject()
            // A key that appears twice keeps its last value, and any absent key leaves its
            // property null.
            VoicePrompt(
                promptResponse,
                promptDisplayOrderId,
                promptTitle,
                userProfileGuid,
                editUserPromptId,
                metadata,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: VoicePrompt?,
    ) {
        // A null VoicePrompt is rejected here; callers that need to write null must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.run {
                beginObject()
                // Every key is written even when its property is null, in the same order as the
                // option list.
                writer.name("promptResponse")
                nullableStringAdapter.toJson(this, value.promptResponse)
                writer.name("displayOrder")
                nullableIntAdapter.toJson(this, value.promptDisplayOrderId)
                writer.name("prompt")
                nullableStringAdapter.toJson(this, value.promptTitle)
                writer.name("userProfileAttributeGUID")
                nullableStringAdapter.toJson(this, value.userProfileGuid)
                writer.name("promptId")
                nullableIntAdapter.toJson(this, value.editUserPromptId)
                writer.name("metadata")
                nullableVoicePromptMetadataAdapter.toJson(this, value.metadata)
                endObject()
            }
            return
        }
    }
}
