package com.aa.swipe.profile.setting.adapter

import adapter.JsonAdapter
import app.profile.settings2.EditMode
import bi.f_2
import bi.w_2

/**
 * JSON adapter for [EditMode].
 */
class ProfileAttributesEditModeAdapter : JsonAdapter<EditMode> {

    @f_2
    fun fromJson(value: Int): EditMode {
        // Any int matching no constant decodes to None instead of failing; the first declared
        // match wins.
        EditMode.values().forEach { type ->
            if (type.value == value) {
                return type
            }
        }

        return EditMode.None
    }

    @w_2
    fun toJson(profileAttributesEditMode: EditMode): Int {
        return profileAttributesEditMode.value
    }
}
