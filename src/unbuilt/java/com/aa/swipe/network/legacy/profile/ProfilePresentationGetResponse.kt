package com.aa.swipe.network.legacy.profile

import json.JsonName
import status.MatchTalkStatus
import status.PrivateModeStatus

data class ProfilePresentationGetResponse(
    @JsonName(name = "selfLocation")
    val selfLocation: String?,
    @JsonName(name = "seekLocation")
    val seekLocation: String?,
    @JsonName(name = "hometownLocation")
    val hometownLocation: String?,
    @JsonName(name = "userSummary")
    val userSummary: ProfilePresentationUserSummaryLookupGetResponseItem?,
    @JsonName(name = "userRank")
    val userRank: ProfilePresentationUserRanksGetResponseItem?,
    @JsonName(name = "interactionSummary")
    val interactionSummary: List<ProfilePresentationInteractionsSummaryGetResponseItem>,
    @JsonName(name = "matchMe")
    val matchMe: ProfilePresentationMatchMesGetResponse?,
    @JsonName(name = "matchPhone")
    val matchPhone: ProfilePresentationPhoneVerificationsGetResponse?,
    @JsonName(name = "fullProfile")
    val fullProfile: ProfilePresentationUsersFullProfileGetResponse?,
    @JsonName(name = "colleges")
    val colleges: List<ProfilePresentationCollegesGetResponseItem>,
    @JsonName(name = "schools")
    val schools: List<ProfilePresentationUserSchoolsGetResponseItem>,
    @JsonName(name = "similarities")
    val similarities: ProfilePresentationUserSimilaritiesGetResponse?,
    @JsonName(name = "verifications")
    val verifications: List<ProfilePresentationUserVerificationsGetResponse>,
    @JsonName(name = "photos")
    val photos: List<ProfilePresentationUserPhotosGetResponse>,
    @JsonName(name = "videos")
    val videos: List<Any>,
    @JsonName(name = "interactions")
    val interactions: List<ProfilePresentationInteractionsGetResponseItem>,
    @JsonName(name = "certifications")
    val certifications: List<ProfilePresentationUserCertificationsGetResponseItem>,
    @JsonName(name = "searchBlocked")
    val searchBlocked: Boolean?,
    @JsonName(name = "contactBlocked")
    val contactBlocked: Boolean?,
    @JsonName(name = "connectionsHistoryStatus")
    val connectionsHistoryStatus: ProfilePresentationConnectionsHistoryStatus?,
    @JsonName(name = "privateModeStatus")
    val privateModeStatus: PrivateModeStatus?,
    @JsonName(name = "matchTalkStatus")
    val matchTalkStatus: MatchTalkStatus?,
    @JsonName(name = "matchTalkBlindPhoneNumber")
    val matchTalkBlindPhoneNumber: String?,
    @JsonName(name = "superLikePurchaseStatus")
    val superLikePurchaseStatus: ProfilePresentationSuperLikePurchaseStatus?,
    @JsonName(name = "subscriptionStatus")
    val subscriptionStatus: ProfilePresentationSubscriptionsStatusGetResponseItem?,
    @JsonName(name = "coachingSubscriptionStatus")
    val coachingSubscriptionStatus: ProfilePresentationCoachingSubscriptionStatusGetResponse?,
    @JsonName(name = "phoneVerificationsStatus")
    val phoneVerificationsStatus: ProfilePresentationPhoneVerificationsStatusGetResponseItem?,
    @JsonName(name = "instagramUserSummary")
    val instagramUserSummary: ProfilePresentationInstagramUserSummary?,
)
