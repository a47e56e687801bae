/*
 * Serializes one edit as path, value and op; op is remove when value is the string "null", else
 * replace.
 */
package com.aa.swipe.network.domains.profile.model.setting

import com.squareup.moshi.Json

class EditSelfProfilesDTO(@field:Json(name = "path") private val path: String, @field:Json(name = "value") private val value: String) {

    @Json(name = "op")
    private var op: String? = if(value == "null") "remove" else "replace"

}
