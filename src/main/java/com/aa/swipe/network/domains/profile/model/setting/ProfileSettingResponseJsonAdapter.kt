/*
 * Converts ProfileSettingResponse to and from a JSON object with the keys maxResults, totalItems
 * and items, where items holds the category list. fromJson collects the three fields in any order
 * and skips unknown keys. It then calls the constructor directly, since no property relies on a
 * default. toJson writes the three keys back in a fixed order.
 */
package com.aa.swipe.network.domains.profile.model.setting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfileSettingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileSettingResponse>() {
    /**
     * Index order here (0 maxResults, 1 totalItems, 2 items) must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maxResults", "totalItems", "items")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(java.lang.Integer::class.java, emptySet(), "maxResults")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "totalItems")
    private val listOfProfileSettingCategoryAdapter: JsonAdapter<List<ProfileSettingCategory>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProfileSettingCategory::class.java),
            emptySet(),
            "profileSettingCategories"
        )

    @Throws(java.io.IOException::class)
    override fun fromJson(reader: JsonReader): ProfileSettingResponse {
        var maxResults: Int? = null
        var totalItems: Int? = null
        var profileSettingCategories: List<ProfileSettingCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // maxResults is optional: a missing key and an explicit null both leave it null,
                // and a repeated key keeps its last value.
                0 -> maxResults = nullableIntAdapter.fromJson(reader)
                // An explicit null for totalItems or items throws unexpectedNull here, while a
                // missing key is caught after the loop by missingProperty, so the two cases report
                // different errors.
                1 -> totalItems = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalItems",
                    "totalItems",
                    reader
                )

                2 -> profileSettingCategories = listOfProfileSettingCategoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profileSettingCategories", "items", reader)
            }
        }
        reader.endObject()
        // The required fields are checked only after the whole object has been read, e.g.
        // {"totalItems":3} fails here because items is missing.
        return ProfileSettingResponse(
            maxResults = maxResults,
            totalItems = totalItems ?: throw Util.missingProperty("totalItems", "totalItems", reader),
            profileSettingCategories = profileSettingCategories
                ?: throw Util.missingProperty("profileSettingCategories", "items", reader)
        )
    }

    @Throws(java.io.IOException::class)
    override fun toJson(writer: JsonWriter, value: ProfileSettingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxResults")
        nullableIntAdapter.toJson(writer, value.maxResults)
        writer.name("totalItems")
        intAdapter.toJson(writer, value.totalItems)
        writer.name("items")
        listOfProfileSettingCategoryAdapter.toJson(writer, value.profileSettingCategories)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("ProfileSettingResponse").append(')')
            .toString()
    }
}
