/*
 * Holds one profile as Moshi decodes it from JSON: each constructor property reads the key named
 * in its @Json annotation, and a missing key falls back to the property's default (empty list,
 * zero, null or Gender.UNDEFINED). Three properties hold nested Profile objects read from the
 * fullProfile, selfProfile and seekProfile keys, so one response can carry a small tree of
 * profiles. The getters in the class body return those nested objects typed as ProfileDetails,
 * SeekProfile or ProfileBasics, the three interfaces Profile implements. Callers can then treat a
 * nested part through the narrower interface.
 */
package com.aa.swipe.network.domains.profile.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.aa.swipe.network.domains.profile.model.ConnectionsHistoryStatus
import com.aa.swipe.network.legacy.profile.College
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.legacy.profile.InstagramUserSummary
import com.aa.swipe.network.legacy.profile.MatchPhone
import com.aa.swipe.network.legacy.profile.PhoneVerificationsStatus
import com.aa.swipe.network.domains.profile.model.ProfileAttribute
import com.aa.swipe.network.domains.profile.model.ProfileEssay
import com.aa.swipe.network.legacy.profile.ProfilePhoto
import com.aa.swipe.network.legacy.profile.School
import com.aa.swipe.network.legacy.profile.SimilaritiesG4
import com.aa.swipe.network.legacy.profile.SubscriptionStatus
import com.aa.swipe.network.domains.profile.model.SuperLikePurchaseStatus
import com.aa.swipe.network.legacy.profile.UserSummary
import app.profile.model.ProfileBasics
import app.profile.model.ProfileDetails
import app.profile.model.SeekProfile

/**
 * Moshi's generated adapter uses the defaults only when a key is absent. An explicit JSON null is
 * kept for nullable properties, so matchTalkStatus can end up null despite its default of 0. For
 * non-null properties such as age or gender, an explicit null makes Moshi throw instead. Some keys
 * differ from their property names: uAge, lAge, uHeight and lHeight fill upperAge, lowerAge,
 * upperHeight and lowerHeight. The fullProfile, selfProfile and seekProfile keys fill full, self
 * and seek. Each nested Profile uses this same class, so it may hold nested profiles of its own.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "userSummary") val userSummary: UserSummary? = null,
    @Json(name = "matchPhone") val matchPhone: MatchPhone? = null,
    @Json(name = "matchTalkStatus") val matchTalkStatus: Int? = 0,
    @Json(name = "privateModeStatus") val privateModeStatus: Int? = null,
    @Json(name = "colleges") val colleges: List<College> = emptyList(),
    @Json(name = "schools") val schools: List<School> = emptyList(),
    @Json(name = "similarities") val similarities: SimilaritiesG4? = null,
    @Json(name = "verifications") val verifications: List<String> = emptyList(),
    @Json(name = "photos") val photos: List<ProfilePhoto> = emptyList(),
    @Json(name = "videos") val videos: List<String> = emptyList(),
    @Json(name = "interactions") val interactions: List<String> = emptyList(),
    @Json(name = "selfLocation") val selfLocation: String? = null,
    @Json(name = "seekLocation") val seekLocation: String? = null,
    @Json(name = "hometownLocation") val hometownLocation: String? = null,
    @Json(name = "connectionsHistoryStatus") val connectionsHistoryStatus: ConnectionsHistoryStatus? = null,
    @Json(name = "searchBlocked") val searchBlocked: Boolean? = null,
    @Json(name = "contactBlocked") val contactBlocked: Boolean? = null,
    @Json(name = "superLikePurchaseStatus") val superLikePurchaseStatus: SuperLikePurchaseStatus? = null,
    @Json(name = "subscriptionStatus") val subscriptionStatus: SubscriptionStatus? = null,
    @Json(name = "phoneVerificationsStatus") val phoneVerificationsStatus: PhoneVerificationsStatus? = null,
    @Json(name = "instagramUserSummary") val instagramUserSummary: InstagramUserSummary? = null,
    @Json(name = "fullProfile") val full: Profile? = null,
    @Json(name = "selfProfile") val self: Profile? = null,
    @Json(name = "seekProfile") val seek: Profile? = null,
    @Json(name = "userId") override val userId: String? = null,
    @Json(name = "id") override val id: String? = null,
    @Json(name = "gender") override val gender: Gender = Gender.UNDEFINED,
    @Json(name = "selfAttributes") override val selfAttributes: List<ProfileAttribute> = emptyList(),
    @Json(name = "selfEssays") override val selfEssays: List<ProfileEssay> = emptyList(),
    @Json(name = "selfPendingEssays") override val selfPendingEssays: List<ProfileEssay> = emptyList(),
    @Json(name = "selfTrendingEssays") override val selfTrendingEssays: List<ProfileEssay> = emptyList(),
    @Json(name = "selfPendingTrendingEssays") override val selfPendingTrendingEssays: List<ProfileEssay> = emptyList(),
    @Json(name = "seekAttributes") override val seekAttributes: List<ProfileAttribute> = emptyList(),
    @Json(name = "profileQueueStatus") override val profileQueueStatus: Int = 0,
    @Json(name = "hasUpgradedEnhancedInterests") override val hasUpgradedEnhancedInterests: Boolean? = null,
    @Json(name = "profileApprovalStatus") override val profileApprovalStatus: Int = 0,
    @Json(name = "uAge") override val upperAge: Int = 0,
    @Json(name = "lAge") override val lowerAge: Int = 0,
    @Json(name = "ageWeight") override val ageWeight: Int = 0,
    @Json(name = "uHeight") override val upperHeight: Float = 0f,
    @Json(name = "lHeight") override val lowerHeight: Float = 0f,
    @Json(name = "upperHeightCm") override val upperHeightCm: Float = 0f,
    @Json(name = "lowerHeightCm") override val lowerHeightCm: Float = 0f,
    @Json(name = "searchOn") override val searchOn: Boolean? = null,
    @Json(name = "photosOnly") override val photosOnly: Boolean? = null,
    @Json(name = "certifiedOnly") override val certifiedOnly: Boolean? = null,
    @Json(name = "keyword") override val keyword: String? = null,
    @Json(name = "cityCode") override val cityCode: String? = null,
    @Json(name = "stateCode") override val stateCode: Int = 0,
    @Json(name = "countryCode") override val countryCode: Int = 0,
    @Json(name = "postalCode") override val postalCode: String? = null,
    @Json(name = "withinRadius") override val withinRadius: Int = 0,
    @Json(name = "distanceWeight") override val distanceWeight: Int = 0,
    @Json(name = "heightWeight") override val heightWeight: Int = 0,
    @Json(name = "geoTypeId") override val geoTypeId: Int = 0,
    @Json(name = "distanceUnit") override val distanceUnit: Int = 0,
    @Json(name = "heightUnit") override val heightUnit: Int = 0,
    @Json(name = "communityIds") override val communityIds: List<Int> = emptyList(),
    @Json(name = "firstName") override val firstName: String? = null,
    @Json(name = "genderIdentity") override val genderIdentity: Int? = null,
    @Json(name = "age") override val age: Int = 0,
    @Json(name = "height") override val height: Float = 0f,
    @Json(name = "collegeIds") override val collegeIds: List<Int> = emptyList(),
    @Json(name = "hometownCityCode") override val hometownCityCode: Int? = null,
    @Json(name = "hometownStateCode") override val hometownStateCode: Int? = null,
    @Json(name = "hometownCountryCode") override val hometownCountryCode: Int? = null,
    @Json(name = "approvalStatus") override val approvalStatus: Int = 0,
    @Json(name = "stateShortName") override val stateShortName: String? = null,
) : ProfileDetails, SeekProfile, ProfileBasics {
    // This returns full unchanged, and it is null when the fullProfile key was absent or null.
    // Unlike the two getters below it, this one is not an override. Its name matches the JSON key
    // that full reads, and the getter is marked ignored for JSON, which leaves that key bound only
    // to the constructor property.
    @get:Json(ignore = true)
    val fullProfile: ProfileDetails?
        get() = full

    // This overrides an interface member by returning seek as a SeekProfile, which works because
    // Profile implements SeekProfile. It is null when the seekProfile key was absent or null. The
    // getter is ignored for JSON, so the seekProfile key fills only seek.
    @get:Json(ignore = true)
    override val seekProfile: SeekProfile?
        get() = seek

    // This overrides an interface member by returning self as a ProfileBasics, the same way
    // seekProfile exposes seek. It is null when the selfProfile key was absent or null. Callers
    // that need fields outside ProfileBasics must read self directly.
    @get:Json(ignore = true)
    override val selfProfile: ProfileBasics?
        get() = self
}
