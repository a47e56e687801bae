/*
 * Moshi uses this adapter to convert edit modes to and from their integer JSON form, matching each
 * enum constant's value field.
 */
package com.aa.swipe.profile.setting.adapter

import json.JsonAdapter
import app.profile.settings2.EditMode
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * JSON adapter for [EditMode].
 */
class ProfileAttributesEditModeAdapter : JsonAdapter<EditMode> {

    @FromJson
    fun fromJson(value: Int): EditMode {
        EditMode.values().forEach { type ->
            if (type.value == value) {
                return type
            }
        }

        // Any integer that no constant carries decodes to None rather than throwing.
        return EditMode.None
    }

    @ToJson
    fun toJson(profileAttributesEditMode: EditMode): Int {
        return profileAttributesEditMode.value
    }
}
