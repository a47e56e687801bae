/*
 * Moshi uses this adapter to convert input types to and from their integer JSON form, matching
 * each enum constant's value field.
 */
package com.aa.swipe.profile.setting.adapter

import json.JsonAdapter
import app.profile.settings2.InputType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * JSON adapter for [InputType].
 */
class ProfileSettingInputTypeAdapter : JsonAdapter<InputType> {

    @FromJson
    fun fromJson(value: Int): InputType {
        InputType.values().forEach { type ->
            if (type.value == value) {
                return type
            }
        }

        // Any integer that no constant carries decodes to Undefined rather than throwing.
        return InputType.Undefined
    }

    @ToJson
    fun toJson(profileSettingInputType: InputType): Int {
        return profileSettingInputType.value
    }
}
