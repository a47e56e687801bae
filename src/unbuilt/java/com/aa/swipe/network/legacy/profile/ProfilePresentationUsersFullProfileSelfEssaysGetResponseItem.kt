/*
 * Moshi model of one self essay in a full profile response, with its text and approval status.
 * userId, id and text may be null, but attributeType and approvalStatus may not.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json
import zd.EssayApprovalStatus

data class ProfilePresentationUsersFullProfileSelfEssaysGetResponseItem(
    @Json(name = "userId")
    private val userId: String?,
    @Json(name = "id")
    private val id: String?,
    @Json(name = "attributeType")
    private val attributeType: Int,
    @Json(name = "text")
    private val text: String?,
    @Json(name = "approvalStatus")
    private val approvalStatus: EssayApprovalStatus,
)
