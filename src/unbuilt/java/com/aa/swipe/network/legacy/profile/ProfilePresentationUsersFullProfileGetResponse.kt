package com.aa.swipe.network.legacy.profile

import approval.ProfileApprovalStatus
import profilemodel.ProfileQueueStatus
import wx.g_2

/**
 * Only userId, firstName and profileUpdateDt are nullable; every other field is declared non-null.
 * profileUpdateDt stays a raw String, so callers must parse it themselves. Approved and pending
 * essays use the same item type, so only the list that holds an item tells them apart.
 */
data class ProfilePresentationUsersFullProfileGetResponse(
    @g_2(name = "userId")
    val userId: String?,
    @g_2(name = "firstName")
    val firstName: String?,
    @g_2(name = "profileUpdateDt")
    val profileUpdateDt: String?,
    @g_2(name = "selfProfile")
    val selfProfile: ProfilePresentationUsersFullProfileFullSelfProfileGetResponse,
    @g_2(name = "selfAttributes")
    val selfAttributes: List<ProfilePresentationUsersFullProfileSelfAttributesGetResponseItem>,
    @g_2(name = "selfEssays")
    val selfEssays: List<ProfilePresentationUsersFullProfileSelfEssaysGetResponseItem>,
    @g_2(name = "selfPendingEssays")
    val selfPendingEssays: List<ProfilePresentationUsersFullProfileSelfEssaysGetResponseItem>,
    @g_2(name = "selfTrendingEssays")
    val selfTrendingEssays: List<ProfilePresentationUsersFullProfileSelfConfiguredEssaysGetResponseItem>,
    @g_2(name = "selfPendingTrendingEssays")
    val selfPendingTrendingEssays: List<ProfilePresentationUsersFullProfileSelfConfiguredEssaysGetResponseItem>,
    @g_2(name = "seekProfile")
    val seekProfile: ProfilePresentationUsersFullProfileFullSeekProfileGetResponse,
    @g_2(name = "seekAttributes")
    val seekAttributes: List<ProfilePresentationUsersFullProfileSeekAttributesGetResponseItem>,
    @g_2(name = "profileQueueStatus")
    val profileQueueStatus: ProfileQueueStatus,
    @g_2(name = "profileApprovalStatus")
    val profileApprovalStatus: ProfileApprovalStatus,
    @g_2(name = "hasUpgradedEnhancedInterests")
    val hasUpgradedEnhancedInterests: Boolean,
)
