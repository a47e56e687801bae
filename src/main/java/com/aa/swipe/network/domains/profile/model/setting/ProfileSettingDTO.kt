package com.aa.swipe.network.domains.profile.model.setting

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/** A profile setting (attribute) as saved: its id and the selected options (a slider screen's result). */
@Parcelize
data class ProfileSettingDTO(
    @Json(name = "id") val id: Int,
    @Json(name = "multiOption") val multiOption: Boolean? = null,
    @Json(name = "clear_filters") val clear_filters: Boolean? = null,
    @Json(name = "selections") var selections: List<ProfileSettingSelectionDTO> = emptyList(),
    @Json(name = "isPublic") var isPublic: Boolean? = null,
    @Json(name = "required") val required: Boolean? = null,
) : Parcelable
