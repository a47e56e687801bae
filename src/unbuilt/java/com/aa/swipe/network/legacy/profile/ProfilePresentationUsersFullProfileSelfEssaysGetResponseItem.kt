package com.aa.swipe.network.legacy.profile

import wx.JsonName
import zd.EssayApprovalStatus

/**
 * Only attributeType and approvalStatus are non-nullable; userId, id and text may be null.
 */
data class ProfilePresentationUsersFullProfileSelfEssaysGetResponseItem(
    @JsonName(name = "userId")
    private val userId: String?,
    @JsonName(name = "id")
    private val id: String?,
    @JsonName(name = "attributeType")
    private val attributeType: Int,
    @JsonName(name = "text")
    private val text: String?,
    @JsonName(name = "approvalStatus")
    private val approvalStatus: EssayApprovalStatus,
)
