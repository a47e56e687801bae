/*
 * Moshi decodes one photo record through the JSON names in each @Json annotation. Photo and
 * caption approval use separate enum types, so each is decoded and checked on its own.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json
import enums.CaptionApprovalStatus
import enums.PhotoApprovalStatus

data class ProfilePresentationUserPhotosGetResponse(
    @Json(name = "userId") val userId: String?,
    @Json(name = "id") val id: String?,
    @Json(name = "uri") val uri: String?,
    @Json(name = "isPrimary") val isPrimary: Boolean,
    @Json(name = "isPrimaryCapable") val isPrimaryCapable: Boolean?,
    @Json(name = "ordinal") val ordinal: Int,
    @Json(name = "lastModified") val lastModified: String?,
    @Json(name = "caption") val caption: String?,
    @Json(name = "approvalStatus") val approvalStatus: PhotoApprovalStatus,
    @Json(name = "captionApprovalStatus") val captionApprovalStatus: CaptionApprovalStatus
)
