/*
 * Moshi maps one full-profile JSON payload onto this record, using the @Json names as keys. It
 * gathers the user's own side (selfProfile, selfAttributes and four essay lists) and the sought
 * side (seekProfile, seekAttributes), plus queue and approval status enums. The essay lists use
 * two item types: selfEssays and selfPendingEssays hold plain essay items, and both trending lists
 * hold configured essay items.
 */
package com.aa.swipe.network.legacy.profile

import approval.ProfileApprovalStatus
import profilemodel.ProfileQueueStatus
import com.squareup.moshi.Json

/**
 * Only userId, firstName and profileUpdateDt are nullable, and profileUpdateDt stays a raw string
 * with no date parsing here; every list, nested profile, enum and the boolean flag is declared
 * non-null.
 */
data class ProfilePresentationUsersFullProfileGetResponse(
    @Json(name = "userId")
    val userId: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "profileUpdateDt")
    val profileUpdateDt: String?,
    @Json(name = "selfProfile")
    val selfProfile: ProfilePresentationUsersFullProfileFullSelfProfileGetResponse,
    @Json(name = "selfAttributes")
    val selfAttributes: List<ProfilePresentationUsersFullProfileSelfAttributesGetResponseItem>,
    @Json(name = "selfEssays")
    val selfEssays: List<ProfilePresentationUsersFullProfileSelfEssaysGetResponseItem>,
    @Json(name = "selfPendingEssays")
    val selfPendingEssays: List<ProfilePresentationUsersFullProfileSelfEssaysGetResponseItem>,
    @Json(name = "selfTrendingEssays")
    val selfTrendingEssays: List<ProfilePresentationUsersFullProfileSelfConfiguredEssaysGetResponseItem>,
    @Json(name = "selfPendingTrendingEssays")
    val selfPendingTrendingEssays: List<ProfilePresentationUsersFullProfileSelfConfiguredEssaysGetResponseItem>,
    @Json(name = "seekProfile")
    val seekProfile: ProfilePresentationUsersFullProfileFullSeekProfileGetResponse,
    @Json(name = "seekAttributes")
    val seekAttributes: List<ProfilePresentationUsersFullProfileSeekAttributesGetResponseItem>,
    @Json(name = "profileQueueStatus")
    val profileQueueStatus: ProfileQueueStatus,
    @Json(name = "profileApprovalStatus")
    val profileApprovalStatus: ProfileApprovalStatus,
    @Json(name = "hasUpgradedEnhancedInterests")
    val hasUpgradedEnhancedInterests: Boolean,
)
