/*
 * Converts between PostSurveyDto and a JSON object with one key, "responses", handing the list to
 * the SurveyQuestionDto list adapter that Moshi supplies. Reading requires the key to be present
 * and non-null, and skips any other keys. Writing emits exactly that one key.
 */
package com.aa.swipe.network.domains.onboarding.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class PostSurveyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostSurveyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("responses")

    /**
     * Looked up once per adapter instance, so every read and write reuses the same list adapter.
     */
    private val listOfSurveyQuestionDtoAdapter: JsonAdapter<List<SurveyQuestionDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SurveyQuestionDto::class.java
            ),
            emptySet(),
            "responses"
        )

    override fun fromJson(reader: JsonReader): PostSurveyDto {
        var responses: List<SurveyQuestionDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "responses" and -1 for any other key; a repeated
            // "responses" key overwrites the earlier list.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, while an absent key is only caught after
                    // the object is closed.
                    responses = listOfSurveyQuestionDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "responses",
                        "responses",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so an object without "responses" fails with a missing-property
        // error instead of building a DTO with null.
        return PostSurveyDto(
            responses = responses ?: throw Util.missingProperty(
                "responses",
                "responses",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PostSurveyDto?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("responses")
        listOfSurveyQuestionDtoAdapter.toJson(
            writer,
            value_.responses
        )
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PostSurveyDto").append(')')
    }
}
