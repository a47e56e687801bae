/*
 * Describes the JSON body that a profile presentation request returns, as one Moshi-mapped data
 * class whose properties each pair with a JSON key through @Json. It has no logic: a JSON reader
 * fills it, and callers read the fields they need. Most object, string and boolean fields are
 * nullable, so readers must null-check them. Every list is declared non-null.
 */
package com.aa.swipe.network.legacy.profile

import com.squareup.moshi.Json
import status.MatchTalkStatus
import status.PrivateModeStatus

data class ProfilePresentationGetResponse(
    @Json(name = "selfLocation")
    val selfLocation: String?,
    @Json(name = "seekLocation")
    val seekLocation: String?,
    @Json(name = "hometownLocation")
    val hometownLocation: String?,
    @Json(name = "userSummary")
    val userSummary: ProfilePresentationUserSummaryLookupGetResponseItem?,
    @Json(name = "userRank")
    val userRank: ProfilePresentationUserRanksGetResponseItem?,
    @Json(name = "interactionSummary")
    val interactionSummary: List<ProfilePresentationInteractionsSummaryGetResponseItem>,
    @Json(name = "matchMe")
    val matchMe: ProfilePresentationMatchMesGetResponse?,
    @Json(name = "matchPhone")
    val matchPhone: ProfilePresentationPhoneVerificationsGetResponse?,
    @Json(name = "fullProfile")
    val fullProfile: ProfilePresentationUsersFullProfileGetResponse?,
    @Json(name = "colleges")
    val colleges: List<ProfilePresentationCollegesGetResponseItem>,
    @Json(name = "schools")
    val schools: List<ProfilePresentationUserSchoolsGetResponseItem>,
    @Json(name = "similarities")
    val similarities: ProfilePresentationUserSimilaritiesGetResponse?,
    @Json(name = "verifications")
    val verifications: List<ProfilePresentationUserVerificationsGetResponse>,
    @Json(name = "photos")
    val photos: List<ProfilePresentationUserPhotosGetResponse>,
    @Json(name = "videos")
    val videos: List<Any>,
    @Json(name = "interactions")
    val interactions: List<ProfilePresentationInteractionsGetResponseItem>,
    @Json(name = "certifications")
    val certifications: List<ProfilePresentationUserCertificationsGetResponseItem>,
    @Json(name = "searchBlocked")
    val searchBlocked: Boolean?,
    @Json(name = "contactBlocked")
    val contactBlocked: Boolean?,
    @Json(name = "connectionsHistoryStatus")
    val connectionsHistoryStatus: ProfilePresentationConnectionsHistoryStatus?,
    @Json(name = "privateModeStatus")
    val privateModeStatus: PrivateModeStatus?,
    @Json(name = "matchTalkStatus")
    val matchTalkStatus: MatchTalkStatus?,
    @Json(name = "matchTalkBlindPhoneNumber")
    val matchTalkBlindPhoneNumber: String?,
    @Json(name = "superLikePurchaseStatus")
    val superLikePurchaseStatus: ProfilePresentationSuperLikePurchaseStatus?,
    @Json(name = "subscriptionStatus")
    val subscriptionStatus: ProfilePresentationSubscriptionsStatusGetResponseItem?,
    @Json(name = "coachingSubscriptionStatus")
    val coachingSubscriptionStatus: ProfilePresentationCoachingSubscriptionStatusGetResponse?,
    @Json(name = "phoneVerificationsStatus")
    val phoneVerificationsStatus: ProfilePresentationPhoneVerificationsStatusGetResponseItem?,
    @Json(name = "instagramUserSummary")
    val instagramUserSummary: ProfilePresentationInstagramUserSummary?,
)
