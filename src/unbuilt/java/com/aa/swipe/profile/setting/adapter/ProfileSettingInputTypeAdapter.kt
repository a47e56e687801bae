package com.aa.swipe.profile.setting.adapter

import adapter.JsonAdapter
import app.profile.settings2.InputType
import bi.f_2
import bi.w_2

/**
 * JSON adapter for [InputType].
 */
class ProfileSettingInputTypeAdapter : JsonAdapter<InputType> {

    /**
     * Any int matching no constant decodes to Undefined instead of failing; the first declared
     * match wins.
     */
    @f_2
    fun fromJson(value: Int): InputType {
        InputType.values().forEach { type ->
            if (type.value == value) {
                return type
            }
        }

        return InputType.Undefined
    }

    @w_2
    fun toJson(profileSettingInputType: InputType): Int {
        return profileSettingInputType.value
    }
}
