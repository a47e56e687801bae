package com.aa.swipe.network.legacy.photos

import json.JsonName

/**
 * isPrimary, ordinal and both approval statuses are non-nullable and have no defaults. Every other
 * field may be null, including id and uri.
 */
data class UserPhotosV2GetResponse(
    @JsonName(name = "userId")
    val userId: String?,
    @JsonName(name = "id")
    val id: String?,
    @JsonName(name = "uri")
    val uri: String?,
    @JsonName(name = "isPrimary")
    val isPrimary: Boolean,
    @JsonName(name = "isPrimaryCapable")
    val isPrimaryCapable: Boolean?,
    @JsonName(name = "ordinal")
    val ordinal: Int,
    @JsonName(name = "lastModified")
    val lastModified: String?,
    @JsonName(name = "caption")
    val caption: String?,
    @JsonName(name = "approvalStatus")
    val approvalStatus: Int,
    @JsonName(name = "captionApprovalStatus")
    val captionApprovalStatus: Int,
    @JsonName(name = "contextTrackingId")
    val contextTrackingId: String?
)
