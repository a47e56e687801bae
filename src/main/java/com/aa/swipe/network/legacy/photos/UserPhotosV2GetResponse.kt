/*
 * One photo record as parsed by Moshi; it is the element type of
 * UserPhotosV2CollectionResponse.items.
 */
package com.aa.swipe.network.legacy.photos

import com.squareup.moshi.Json

/**
 * isPrimary, ordinal and both approval statuses are non-nullable, so callers read them without
 * null checks, and the status integers stay raw with no mapping here.
 */
data class UserPhotosV2GetResponse(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "uri")
    val uri: String?,
    @Json(name = "isPrimary")
    val isPrimary: Boolean,
    @Json(name = "isPrimaryCapable")
    val isPrimaryCapable: Boolean?,
    @Json(name = "ordinal")
    val ordinal: Int,
    @Json(name = "lastModified")
    val lastModified: String?,
    @Json(name = "caption")
    val caption: String?,
    @Json(name = "approvalStatus")
    val approvalStatus: Int,
    @Json(name = "captionApprovalStatus")
    val captionApprovalStatus: Int,
    @Json(name = "contextTrackingId")
    val contextTrackingId: String?
)
