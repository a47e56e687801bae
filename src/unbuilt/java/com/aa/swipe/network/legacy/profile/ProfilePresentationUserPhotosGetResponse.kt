package com.aa.swipe.network.legacy.profile

import json.JsonName
import enums.CaptionApprovalStatus
import enums.PhotoApprovalStatus

/**
 * Wire keys come from JsonName, not property names. isPrimaryCapable may be null while isPrimary
 * never is; lastModified stays an unparsed string.
 */
data class ProfilePresentationUserPhotosGetResponse(
    @JsonName(name = "userId") val userId: String?,
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "uri") val uri: String?,
    @JsonName(name = "isPrimary") val isPrimary: Boolean,
    @JsonName(name = "isPrimaryCapable") val isPrimaryCapable: Boolean?,
    @JsonName(name = "ordinal") val ordinal: Int,
    @JsonName(name = "lastModified") val lastModified: String?,
    @JsonName(name = "caption") val caption: String?,
    @JsonName(name = "approvalStatus") val approvalStatus: PhotoApprovalStatus,
    @JsonName(name = "captionApprovalStatus") val captionApprovalStatus: CaptionApprovalStatus
)
