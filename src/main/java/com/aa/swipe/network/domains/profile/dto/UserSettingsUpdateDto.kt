package com.aa.swipe.network.domains.profile.dto

import com.squareup.moshi.Json

/** One change of a user setting, as a JSON-patch operation on the setting's [path]. */
data class UserSettingsUpdateDto(
    @Json(name = "op") val op: String? = "replace",
    @Json(name = "path") val path: String,
    @Json(name = "value") val value: Any?,
)
