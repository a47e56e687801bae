/*
 * Models one flat configuration object whose keys are colon-separated strings such as
 * "search:Criteria:Distance:Enabled", decoded with Moshi into a single Kotlin data class. Each
 * constructor property is bound to its wire key by its @Json name, so the Kotlin name and the JSON
 * key can differ. For example, "messaging:ContentWarningEnabled" fills areYouSureEnabled. Every
 * property is nullable and has no default, so an absent key decodes to null and callers choose
 * their own fallback. Unknown keys in the payload are skipped by the generated adapter. As a data
 * class it also provides equality, hashing and copy over every field.
 */
package com.aa.swipe.network.domains.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ratecard.RateCardTypeDto
import search.SearchMode

@JsonClass(generateAdapter = true)
data class FeatureConfig(
    @Json(name = "seeWhoLikedYou:PendingLikesVisibilityThreshold")
    val swlyRevealThreshold: Int?,
    @Json(name = "seeWhoLikedYou:MonetizationConnectionsCtaEnabled")
    val monetizationConnectionsCtaEnabled: Boolean?,
    @Json(name = "seeWhoLikedYou:MonetizationSwiperInterstitialsEnabled")
    val monetizationSwiperInterstitialsEnabled: Boolean?,
    @Json(name = "search:Size")
    val searchSize: Int?,
    @Json(name = "search:Prefetch")
    val searchPrefetch: Int?,
    @Json(name = "search:Criteria:Distance:Enabled")
    val distanceEnabled: Boolean?,
    @Json(name = "search:Criteria:Distance:Increments")
    val distanceIncrements: List<String>?,
    @Json(name = "aboutMe:Size:MinCharacters")
    val aboutMeSizeMinCharacters: Int?,
    @Json(name = "aboutMe:Size:MaxCharacters")
    val aboutMeSizeMaxCharacters: Int?,
    @Json(name = "school:Size:MaxCharacters")
    val educationSizeMaxCharacters: Int?,
    @Json(name = "work:Size:MaxCharacters")
    val occupationSizeMaxCharacters: Int?,
    @Json(name = "aboutMe:Required")
    val aboutMeSizeRequired: Boolean?,
    @Json(name = "faithStatement:Size:MinCharacters")
    val faithStatementSizeMinCharacters: Int?,
    @Json(name = "faithStatement:Size:MaxCharacters")
    val faithStatementSizeMaxCharacters: Int?,
    @Json(name = "faithStatement:Required")
    val faithStatementSizeRequired: Boolean?,
    @Json(name = "usePushForRTC")
    val usePushForRTC: Boolean?,
    @Json(name = "consentManagementEnabled")
    val consentManagementEnabled: Boolean?,
    @Json(name = "profileAttributesEnabled")
    val profileAttributesEnabled: Boolean?,
    @Json(name = "profileAttributeFiltersEnabled")
    val profileFiltersEnabled: Boolean?,
    @Json(name = "termsOfServiceEnabled")
    val termsOfServiceEnabled: Boolean?,
    @Json(name = "stickers:Enabled")
    val stickersEnabled: Boolean?,
    @Json(name = "scrollAndSwipeEnabled")
    val scrollAndSwipeEnabled: Boolean?,
    @Json(name = "profilePromptsEnabled")
    val promptsEnabled: Boolean?,
    @Json(name = "slowDatingEnabled")
    val slowDatingEnabled: Boolean?,
    @Json(name = "communitiesEnabled")
    val communitiesEnabled: Boolean?,
    @Json(name = "communities:AppId")
    val communitiesAppId: String?,
    @Json(name = "communities:MessageReportEnabled")
    val communitiesMessageReportEnabled: Boolean?,
    @Json(name = "communities:MessageReportIntroScreenCount")
    val communitiesMessageReportIntroScreenCount: Int?,
    @Json(name = "communities:Message:MaxCharacters")
    val communitiesMessageMaxCharacters: Int?,
    @Json(name = "liveStreaming:MaintenanceEnabled")
    val isLiveStreamMaintenanceEnabled: Boolean?,
    @Json(name = "liveStreaming:FollowLiveStreamersEnabled")
    val isFollowLiveStreamersEnabled: Boolean?,
    @Json(name = "liveStreaming:ShowPermanentOptOut")
    val isLiveStreamPermanentOptOutEnabled: Boolean?,
    @Json(name = "liveStreaming:Provider")
    val liveStreamProvider: Int?,
    @Json(name = "liveStreamingEnabled")
    val isLiveStreamEnabled: Boolean?,
    @Json(name = "tikTokEnabled")
    val tikTokEnabled: Boolean?,
    @Json(name = "spotlightEnabled")
    val spotlightEnabled: Boolean?,
    @Json(name = "selfieVerificationEnabled")
    val selfieVerificationEnabled: Boolean?,
    @Json(name = "analytics:MaxBatchSize")
    val analyticsMaxBatchSize: Int?,
    @Json(name = "seeWhoLikedYou:ConsumableInterstitialSwipeCount")
    val swlyAlcSwipeCount: Int?,
    @Json(name = "geographyUpdateDistanceThresholdMeters")
    val geographyUpdateDistanceThresholdMeters: Int?,
    @Json(name = "eliteUpsellComparisonEnabled")
    val eliteUpsellComparisonEnabled: Boolean?,
    @Json(name = "eliteUpsellDescriptionEnabled")
    val eliteUpsellDescriptionEnabled: Boolean?,
    @Json(name = "messaging:ContentWarningEnabled")
    val areYouSureEnabled: Boolean?,
    @Json(name = "photos:MinimumRequired")
    val minimumPhotosRequired: Int?,
    @Json(name = "onboarding:Photos:MinimumRequired")
    val onboardingMinimumPhotosRequired: Int?,
    @Json(name = "onboarding:GenderSeek:AutoSelectForGender")
    val onboardingGenderSeekAutoSelectForGender: Boolean?,
    @Json(name = "docker:ProfileTransferUrl")
    val dockerProfileTransferUrl: String?,
    @Json(name = "docker:Enabled")
    val dockerCrossSellEnabled: Boolean?,
    @Json(name = "docker:SwipeInterval")
    val dockerSwipeInterval: Int?,
    @Json(name = "includeEducation")
    val includeEducationIntent: Boolean?,
    @Json(name = "peakTime:StartsLocalTimeZone")
    val peakTimeStart: String?,
    @Json(name = "peakTime:EndsLocalTimeZone")
    val peakTimeEnd: String?,
    @Json(name = "appUse:SupportedModes")
    val supportedSearchModes: List<SearchMode>?,
    @Json(name = "rewindToast:Enabled")
    val rewindToastEnabled: Boolean?,
    @Json(name = "rewindToast:MinProfileBuffer")
    val rewindToastSwipeThreshold: Int?,
    @Json(name = "rewindToast:DisplayDurationInSec")
    val rewindToastDisplayDuration: Int?,
    @Json(name = "nimbusAdProvider:Enabled")
    val nimbusAdProviderEnabled: Boolean?,
    @Json(name = "profileLayout:Enabled")
    val profileLayoutEnabled: Boolean?,
    @Json(name = "profileLayout:Config:Layout:Social")
    val profileLayoutSocial: Int?,
    @Json(name = "profileLayout:Config:Layout:Dating")
    val profileLayoutDating: Int?,
    @Json(name = "streaks:Enabled")
    val streaksEnabled: Boolean?,
    @Json(name = "settingsPage:SimplifiedCarousel:Enabled")
    val accountSimplifiedCarouselEnabled: Boolean?,
    @Json(name = "monetization:SeeWhoLikedYou:Enabled")
    val swlyEnabled: Boolean?,
    @Json(name = "monetization:SeeWhoLikedYouConsumable:Enabled")
    val swlyAlcEnabled: Boolean?,
    @Json(name = "monetization:Notes:Enabled")
    val isNotesEnabled: Boolean?,
    @Json(name = "monetization:AdToggle:Enabled")
    val isAdToggleEnabled: Boolean?,
    @Json(name = "monetization:Boost:Enabled")
    val isBoostEnabled: Boolean?,
    @Json(name = "monetization:EligibleRateCards")
    val eligibleRateCards: List<RateCardTypeDto>?,
    @Json(name = "monetization:LikesPlus:Enabled")
    val isLikesPlusEnabled: Boolean?,
    @Json(name = "monetization:Rewind:Enabled")
    val isRewindEnabled: Boolean?,
    @Json(name = "monetization:Tier1Subscription:Enabled")
    val isTierOneEnabled: Boolean?,
    @Json(name = "monetization:Tier2Subscription:Enabled")
    val isTierTwoEnabled: Boolean?,
    @Json(name = "monetization:Tier3Subscription:Enabled")
    val isTierThreeEnabled: Boolean?,
    @Json(name = "monetization:ReadReceipts:Enabled")
    val isReadReceiptEnabled: Boolean?,
    @Json(name = "monetization:PriorityLikes:Enabled")
    val isPriorityLikesEnabled: Boolean?,
    @Json(name = "onboarding:Authentication:GoogleAuthEnabled")
    val isGoogleAuthEnabled: Boolean?,
    @Json(name = "monetization:AdvancedFilters:Enabled")
    val isAdvancedFiltersEnabled: Boolean?,
    @Json(name = "messaging:ModerationConsentRequired")
    val isModerationConsentRequired: Boolean?,
    @Json(name = "monetization:PrivateMode:Enabled")
    val privateModeEnabled: Boolean?,
    @Json(name = "internationalization:UseEuropeanUnionBehavior")
    val useEuropeanUnionBehavior: Boolean?
)
