package com.aa.swipe.network.legacy.profile

import profilemodel.EssayApprovalStatus
import wx.g_2

/**
 * Used for both approved and pending trending lists. Text is nullable, but approvalStatus is
 * always declared.
 */
data class ProfilePresentationUsersFullProfileSelfConfiguredEssaysGetResponseItem(
    @g_2(name = "userId")
    val userId: String?,
    @g_2(name = "id")
    val id: String?,
    @g_2(name = "selfEssayConfigsId")
    val selfEssayConfigsId: Int,
    @g_2(name = "attributeType")
    val attributeType: Int,
    @g_2(name = "text")
    val text: String?,
    @g_2(name = "approvalStatus")
    val approvalStatus: EssayApprovalStatus,
)
