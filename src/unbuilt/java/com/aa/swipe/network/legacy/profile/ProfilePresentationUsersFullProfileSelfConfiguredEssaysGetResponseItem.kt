/*
 * Moshi-mapped record of one configured essay entry, used for both the selfTrendingEssays and
 * selfPendingTrendingEssays lists of the full-profile response.
 */
package com.aa.swipe.network.legacy.profile

import profilemodel.EssayApprovalStatus
import com.squareup.moshi.Json

/**
 * Only userId, id and text are nullable; selfEssayConfigsId, attributeType and approvalStatus are
 * declared non-null.
 */
data class ProfilePresentationUsersFullProfileSelfConfiguredEssaysGetResponseItem(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "id")
    val id: String?,
    @Json(name = "selfEssayConfigsId")
    val selfEssayConfigsId: Int,
    @Json(name = "attributeType")
    val attributeType: Int,
    @Json(name = "text")
    val text: String?,
    @Json(name = "approvalStatus")
    val approvalStatus: EssayApprovalStatus,
)
