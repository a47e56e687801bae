package com.aa.swipe.network.domains.config.model

import bi.g_2
import bi.i_2
import ratecards.RateCardTypeDto
import search.SearchMode

/**
 * Every property is nullable and none has a default, so building one directly means passing all
 * arguments, and each reader must decide what null means for its own setting, since this class
 * supplies no fallback. Being a data class, equality and copy() cover all properties, so two
 * instances differing in any one setting compare unequal. The string key beside a property does
 * not always echo its name: "messaging:ContentWarningEnabled" sits on areYouSureEnabled and
 * "rewindToast:MinProfileBuffer" on rewindToastSwipeThreshold, so trace a setting by its key
 * string rather than the property name. Units appear only in the keys: rewindToastDisplayDuration
 * is tagged "DisplayDurationInSec" and geographyUpdateDistanceThresholdMeters names meters.
 * peakTimeStart, peakTimeEnd and distanceIncrements stay raw strings here, so no time or number
 * format is checked. Nothing here enforces ranges or cross-field order, such as a minimum
 * character count being at most its maximum.
 */
@i_2(generateAdapter = true)
data class FeatureConfig(
    @g_2(name = "seeWhoLikedYou:PendingLikesVisibilityThreshold")
    val swlyRevealThreshold: Int?,
    @g_2(name = "seeWhoLikedYou:MonetizationConnectionsCtaEnabled")
    val monetizationConnectionsCtaEnabled: Boolean?,
    @g_2(name = "seeWhoLikedYou:MonetizationSwiperInterstitialsEnabled")
    val monetizationSwiperInterstitialsEnabled: Boolean?,
    @g_2(name = "search:Size")
    val searchSize: Int?,
    @g_2(name = "search:Prefetch")
    val searchPrefetch: Int?,
    @g_2(name = "search:Criteria:Distance:Enabled")
    val distanceEnabled: Boolean?,
    @g_2(name = "search:Criteria:Distance:Increments")
    val distanceIncrements: List<String>?,
    @g_2(name = "aboutMe:Size:MinCharacters")
    val aboutMeSizeMinCharacters: Int?,
    @g_2(name = "aboutMe:Size:MaxCharacters")
    val aboutMeSizeMaxCharacters: Int?,
    @g_2(name = "school:Size:MaxCharacters")
    val educationSizeMaxCharacters: Int?,
    @g_2(name = "work:Size:MaxCharacters")
    val occupationSizeMaxCharacters: Int?,
    @g_2(name = "aboutMe:Required")
    val aboutMeSizeRequired: Boolean?,
    @g_2(name = "faithStatement:Size:MinCharacters")
    val faithStatementSizeMinCharacters: Int?,
    @g_2(name = "faithStatement:Size:MaxCharacters")
    val faithStatementSizeMaxCharacters: Int?,
    @g_2(name = "faithStatement:Required")
    val faithStatementSizeRequired: Boolean?,
    @g_2(name = "usePushForRTC")
    val usePushForRTC: Boolean?,
    @g_2(name = "consentManagementEnabled")
    val consentManagementEnabled: Boolean?,
    @g_2(name = "profileAttributesEnabled")
    val profileAttributesEnabled: Boolean?,
    @g_2(name = "profileAttributeFiltersEnabled")
    val profileFiltersEnabled: Boolean?,
    @g_2(name = "termsOfServiceEnabled")
    val termsOfServiceEnabled: Boolean?,
    @g_2(name = "stickers:Enabled")
    val stickersEnabled: Boolean?,
    @g_2(name = "scrollAndSwipeEnabled")
    val scrollAndSwipeEnabled: Boolean?,
    @g_2(name = "profilePromptsEnabled")
    val promptsEnabled: Boolean?,
    @g_2(name = "slowDatingEnabled")
    val slowDatingEnabled: Boolean?,
    @g_2(name = "communitiesEnabled")
    val communitiesEnabled: Boolean?,
    @g_2(name = "communities:AppId")
    val communitiesAppId: String?,
    @g_2(name = "communities:MessageReportEnabled")
    val communitiesMessageReportEnabled: Boolean?,
    @g_2(name = "communities:MessageReportIntroScreenCount")
    val communitiesMessageReportIntroScreenCount: Int?,
    @g_2(name = "communities:Message:MaxCharacters")
    val communitiesMessageMaxCharacters: Int?,
    @g_2(name = "liveStreaming:MaintenanceEnabled")
    val isLiveStreamMaintenanceEnabled: Boolean?,
    @g_2(name = "liveStreaming:FollowLiveStreamersEnabled")
    val isFollowLiveStreamersEnabled: Boolean?,
    @g_2(name = "liveStreaming:ShowPermanentOptOut")
    val isLiveStreamPermanentOptOutEnabled: Boolean?,
    @g_2(name = "liveStreaming:Provider")
    val liveStreamProvider: Int?,
    @g_2(name = "liveStreamingEnabled")
    val isLiveStreamEnabled: Boolean?,
    @g_2(name = "tikTokEnabled")
    val tikTokEnabled: Boolean?,
    @g_2(name = "spotlightEnabled")
    val spotlightEnabled: Boolean?,
    @g_2(name = "selfieVerificationEnabled")
    val selfieVerificationEnabled: Boolean?,
    @g_2(name = "analytics:MaxBatchSize")
    val analyticsMaxBatchSize: Int?,
    @g_2(name = "seeWhoLikedYou:ConsumableInterstitialSwipeCount")
    val swlyAlcSwipeCount: Int?,
    @g_2(name = "geographyUpdateDistanceThresholdMeters")
    val geographyUpdateDistanceThresholdMeters: Int?,
    @g_2(name = "eliteUpsellComparisonEnabled")
    val eliteUpsellComparisonEnabled: Boolean?,
    @g_2(name = "eliteUpsellDescriptionEnabled")
    val eliteUpsellDescriptionEnabled: Boolean?,
    @g_2(name = "messaging:ContentWarningEnabled")
    val areYouSureEnabled: Boolean?,
    @g_2(name = "photos:MinimumRequired")
    val minimumPhotosRequired: Int?,
    @g_2(name = "onboarding:Photos:MinimumRequired")
    val onboardingMinimumPhotosRequired: Int?,
    @g_2(name = "onboarding:GenderSeek:AutoSelectForGender")
    val onboardingGenderSeekAutoSelectForGender: Boolean?,
    @g_2(name = "docker:ProfileTransferUrl")
    val dockerProfileTransferUrl: String?,
    @g_2(name = "docker:Enabled")
    val dockerCrossSellEnabled: Boolean?,
    @g_2(name = "docker:SwipeInterval")
    val dockerSwipeInterval: Int?,
    @g_2(name = "includeEducation")
    val includeEducationIntent: Boolean?,
    @g_2(name = "peakTime:StartsLocalTimeZone")
    val peakTimeStart: String?,
    @g_2(name = "peakTime:EndsLocalTimeZone")
    val peakTimeEnd: String?,
    @g_2(name = "appUse:SupportedModes")
    val supportedSearchModes: List<SearchMode>?,
    @g_2(name = "rewindToast:Enabled")
    val rewindToastEnabled: Boolean?,
    @g_2(name = "rewindToast:MinProfileBuffer")
    val rewindToastSwipeThreshold: Int?,
    @g_2(name = "rewindToast:DisplayDurationInSec")
    val rewindToastDisplayDuration: Int?,
    @g_2(name = "nimbusAdProvider:Enabled")
    val nimbusAdProviderEnabled: Boolean?,
    @g_2(name = "profileLayout:Enabled")
    val profileLayoutEnabled: Boolean?,
    @g_2(name = "profileLayout:Config:Layout:Social")
    val profileLayoutSocial: Int?,
    @g_2(name = "profileLayout:Config:Layout:Dating")
    val profileLayoutDating: Int?,
    @g_2(name = "streaks:Enabled")
    val streaksEnabled: Boolean?,
    @g_2(name = "settingsPage:SimplifiedCarousel:Enabled")
    val accountSimplifiedCarouselEnabled: Boolean?,
    @g_2(name = "monetization:SeeWhoLikedYou:Enabled")
    val swlyEnabled: Boolean?,
    @g_2(name = "monetization:SeeWhoLikedYouConsumable:Enabled")
    val swlyAlcEnabled: Boolean?,
    @g_2(name = "monetization:Notes:Enabled")
    val isNotesEnabled: Boolean?,
    @g_2(name = "monetization:AdToggle:Enabled")
    val isAdToggleEnabled: Boolean?,
    @g_2(name = "monetization:Boost:Enabled")
    val isBoostEnabled: Boolean?,
    @g_2(name = "monetization:EligibleRateCards")
    val eligibleRateCards: List<RateCardTypeDto>?,
    @g_2(name = "monetization:LikesPlus:Enabled")
    val isLikesPlusEnabled: Boolean?,
    @g_2(name = "monetization:Rewind:Enabled")
    val isRewindEnabled: Boolean?,
    @g_2(name = "monetization:Tier1Subscription:Enabled")
    val isTierOneEnabled: Boolean?,
    @g_2(name = "monetization:Tier2Subscription:Enabled")
    val isTierTwoEnabled: Boolean?,
    @g_2(name = "monetization:Tier3Subscription:Enabled")
    val isTierThreeEnabled: Boolean?,
    @g_2(name = "monetization:ReadReceipts:Enabled")
    val isReadReceiptEnabled: Boolean?,
    @g_2(name = "monetization:PriorityLikes:Enabled")
    val isPriorityLikesEnabled: Boolean?,
    @g_2(name = "onboarding:Authentication:GoogleAuthEnabled")
    val isGoogleAuthEnabled: Boolean?,
    @g_2(name = "monetization:AdvancedFilters:Enabled")
    val isAdvancedFiltersEnabled: Boolean?,
    @g_2(name = "messaging:ModerationConsentRequired")
    val isModerationConsentRequired: Boolean?,
    @g_2(name = "monetization:PrivateMode:Enabled")
    val privateModeEnabled: Boolean?,
    @g_2(name = "internationalization:UseEuropeanUnionBehavior")
    val useEuropeanUnionBehavior: Boolean?
)
