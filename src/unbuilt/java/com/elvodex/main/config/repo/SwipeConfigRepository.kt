/*
 * Holds the app configuration as one MutableStateFlow per setting. Each flow starts from a default
 * in the companion object, so readers see those values until other code assigns new ones. Other
 * code reads or collects these flows through AppConfiguration. Because they are exposed as
 * MutableStateFlow, that code can also write them; nothing in this class changes a value after
 * construction. The loaded flow starts false, and ensureLoaded lets a caller suspend until it
 * turns true, so reads can be ordered after loading.
 */
package com.elvodex.main.config.repo

import com.aa.swipe.main.AppConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import peaktime.PeakTime
import profile.ProfileVisibility
import ratecard.RateCardTypeDto
import search.SearchMode

/**
 * The constructor takes no arguments and each instance builds its own set of flows, so two
 * instances never share a value. Every setting is a separate flow, so settings seeded from the
 * same default still change independently.
 */
class SwipeConfigRepository() : AppConfiguration {
    /**
     * Every Boolean default in the companion object is false, so each feature flag below starts
     * off until some other code writes true into its flow.
     */
    override val isGoogleAuthEnabled: MutableStateFlow<Boolean> = MutableStateFlow(DEFAULT_GOOGLE_AUTH_ENABLED)
    override val isRewindEnabled: MutableStateFlow<Boolean> = MutableStateFlow(DEFAULT_REWIND_ENABLED)
    override val swlyEnabled: MutableStateFlow<Boolean> = MutableStateFlow(DEFAULT_SWLY_ENABLED)
    override val isTierOneEnabled: MutableStateFlow<Boolean> = MutableStateFlow(DEFAULT_TIER_ONE_ENABLED)
    override val isTierTwoEnabled: MutableStateFlow<Boolean> = MutableStateFlow(DEFAULT_TIER_TWO_ENABLED)
    override val isTierThreeEnabled : MutableStateFlow<Boolean> = MutableStateFlow(DEFAULT_TIER_THREE_ENABLED)
    override val isPriorityLikesEnabled: MutableStateFlow<Boolean> = MutableStateFlow(DEFAULT_PRIORITY_LIKES_ENABLED)
    override val isReadReceiptEnabled: MutableStateFlow<Boolean> = MutableStateFlow(DEFAULT_READ_RECEIPT_ENABLED)
    override val swlyAlcEnabled: MutableStateFlow<Boolean> = MutableStateFlow(DEFAULT_SWLY_ALC_ENABLED)
    /**
     * The threshold starts at 1 and, like every Int flow here, has no bounds check in this class,
     * so any Int written to it is kept as is.
     */
    override val swlyRevealThreshold: MutableStateFlow<Int> = MutableStateFlow(DEFAULT_THRESHOLD)
    override val dockerProfileTransferUrl: MutableStateFlow<String> = MutableStateFlow(
        DEFAULT_DOCKER_URL
    )
    override val dockerCrossSellEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_CROSSSELL_ENABLED
    )
    override val optinForPartnerCrossSell: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_OPTIN_PARTNER_CROSS_SELL
    )
    override val swlyAlcSwipeCount: MutableStateFlow<Int> = MutableStateFlow(DEFAULT_SWLY_ALC_SWIPE_COUNT)
    override val dockerSwipeInterval: MutableStateFlow<Int> = MutableStateFlow(DEFAULT_DOCKER_SWIPE_INTERVAL)
    override val includeEducationIntent: MutableStateFlow<Boolean> = MutableStateFlow(DEFAULT_INTENT_EDUCATION_ENABLED)
    /**
     * searchSize starts at 40 and searchPrefetch at 10. They are separate flows, so changing one
     * does not adjust the other.
     */
    override val searchSize: MutableStateFlow<Int> = MutableStateFlow(DEFAULT_SEARCH_SIZE)
    /**
     * All four ad unit flows are nullable and start at null from the shared DEFAULT_AD_UNIT, so
     * readers must handle null until a value arrives. Assigning one unit leaves the other three at
     * null.
     */
    override val swiperAdUnit: MutableStateFlow<String?> = MutableStateFlow(DEFAULT_AD_UNIT)
    override val bannerAdUnit: MutableStateFlow<String?> = MutableStateFlow(DEFAULT_AD_UNIT)
    override val boostAdUnit: MutableStateFlow<String?> = MutableStateFlow(DEFAULT_AD_UNIT)
    override val likesPlusAdUnit: MutableStateFlow<String?> = MutableStateFlow(DEFAULT_AD_UNIT)
    /**
     * Nullable and null by default, so any arithmetic on the offset must first handle the case
     * where no value has been set.
     */
    override val timeZoneOffsetMinutes: MutableStateFlow<Int?> = MutableStateFlow(DEFAULT_TIMEZONE_OFFSET)

    /**
     * Starts at 10, taken from DEFAULT_ANALYTICS_MAX_BATCH_SIZE in the companion.
     */
    override val analyticsMaxBatchSize: MutableStateFlow<Int> = MutableStateFlow(
        DEFAULT_ANALYTICS_MAX_BATCH_SIZE
    )

    override val areYouSureEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_ARE_YOU_SURE_ENABLED
    )

    override val isModerationConsentRequired: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_MODERATION_CONSENT_ENABLED
    )

    override val selfieVerificationEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_SELFIE_VERIFICATION_ENABLED
    )

    override val scrollAndSwipeEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_SCROLL_AND_SWIPE_ENABLED
    )

    override val searchPrefetch: MutableStateFlow<Int> = MutableStateFlow(
        DEFAULT_PREFETCH
    )

    override val displayAds: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_DISPLAY_ADS
    )

    override val isLikesPlusEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_LIKES_PLUS_ENABLED
    )

    override val isAdvancedFiltersEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_ADVANCED_FILTERS_ENABLED
    )

    override val stickersEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_STICKERS_ENABLED
    )

    /**
     * MutableStateFlow compares a new value with the current one by equals and skips the emission
     * when they match. Assigning a list equal to the current one therefore notifies no collector.
     * The default is a read-only list, so a change needs a new list to be assigned.
     */
    override val supportedSearchModes: MutableStateFlow<List<SearchMode>> = MutableStateFlow(
        DEFAULT_SEARCH_MODES
    )

    /**
     * Starts as an empty list, so collectors see no rate cards until another list is assigned.
     */
    override val eligibleRateCards: MutableStateFlow<List<RateCardTypeDto>> = MutableStateFlow(
        DEFAULT_ELIGIBLE_RATECARD
    )

    override val monetizationConnectionsCtaEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_MONETIZATION_CONNECTIONS_CTA_ENABLED
    )

    override val monetizationSwiperInterstitialsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_MONETIZATION_SWIPER_INTERSTITIAL_ENABLED
    )


    override val profileFiltersEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_PROFILE_FILTERS_ENABLED
    )

    override val profileAttributesEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_PROFILE_ATTRIBUTES_ENABLED
    )

    override val promptsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_PROMPTS_ENABLED
    )

    override val isNotesEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_NOTES_ENABLED
    )

    /**
     * Starts as ProfileVisibility.Hidden, which comes from a private companion value because an
     * object of that type cannot be a const.
     */
    override val profileVisibility: MutableStateFlow<ProfileVisibility> = MutableStateFlow(
        DEFAULT_PROFILE_VISIBILITY
    )

    /**
     * Starts at 0, the same default that seeds prevLiveStreamingProvider, so the two flows are
     * equal until one of them is written.
     */
    override val liveStreamingProvider: MutableStateFlow<Int> = MutableStateFlow(
        DEFAULT_LIVESTREAMING_PROVIDER
    )

    override val liveStreamingEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_LIVESTREAMING_ENABLED
    )

    override val tikTokEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_TIKTOK_ENABLED
    )

    override val liveFollowStreamerEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_LIVE_FOLLOW_STREAMER_ENABLED
    )

    override val liveStreamingMaintenanceEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_LIVESTREAMING_MAINTENANCE_ENABLED
    )

    override val useEuropeanUnionBehavior: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_IN_EUROPEAN_UNION
    )

    override val usePushForRTC: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_USE_PUSH_FOR_RTC
    )

    override val termsOfServiceEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_TERMS_OF_SERVICE_ENABLED
    )

    override val cmpSettingsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_CMP_ENABLED
    )

    override val communitiesEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_COMMUNITIES_ENABLED
    )

    override val slowDatingEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_SLOW_DATING_ENABLED
    )

    override val communitiesAppId: MutableStateFlow<String> = MutableStateFlow(
        DEFAULT_COMMUNITIES_APP_ID
    )

    /**
     * Starts at 5000, from DEFAULT_COMMUNITIES_MESSAGE_MAX_CHARACTERS.
     */
    override val communitiesMessageMaxCharacters: MutableStateFlow<Int> = MutableStateFlow(
        DEFAULT_COMMUNITIES_MESSAGE_MAX_CHARACTERS
    )

    override val communitiesMessageReportEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_COMMUNITIES_MESSAGE_REPORT_ENABLED
    )

    /**
     * Starts at 1, from DEFAULT_COMMUNITIES_MESSAGE_REPORT_INTRO_SCREEN_COUNT.
     */
    override val communitiesMessageReportIntroScreenCount: MutableStateFlow<Int> = MutableStateFlow(
        DEFAULT_COMMUNITIES_MESSAGE_REPORT_INTRO_SCREEN_COUNT
    )

    override val nimbusAdProviderEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_NIMBUS_ADPROVIDER_ENABLED
    )

    override val optInForSpotlight: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_OPTIN_SPOTLIGHT
    )

    override val spotlightEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_SPOTLIGHT_ENABLED
    )

    override val privateModeEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_PRIVATE_MODE_ENABLED
    )

    /**
     * Starts at 1000, from DEFAULT_DISTANCE_UPDATE_THRESHOLD.
     */
    override val geographyUpdateDistanceThresholdMeters: MutableStateFlow<Int> = MutableStateFlow(
        DEFAULT_DISTANCE_UPDATE_THRESHOLD
    )

    override val rewindToastEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_REWIND_TOAST_ENABLED
    )

    /**
     * The toast duration and rewindToastSwipeThreshold both start at 5, from separate constants,
     * so either can be changed alone.
     */
    override val rewindToastDisplayDuration: MutableStateFlow<Int> = MutableStateFlow(
        DEFAULT_REWIND_TOAST_DURATION
    )

    override val rewindToastSwipeThreshold: MutableStateFlow<Int> = MutableStateFlow(
        DEFAULT_REWIND_TOAST_SWIPE_THRESHOLD
    )

    /**
     * The start and end flows hold PeakTime values built with the numbers 17 and 20 as second
     * argument. By default the start number is below the end number, but nothing here keeps that
     * order once either flow is written.
     */
    override val peakTimeStart: MutableStateFlow<PeakTime> = MutableStateFlow(
        PeakTime("", DEFAULT_PEAK_TIME_START)
    )

    override val peakTimeEnd: MutableStateFlow<PeakTime> = MutableStateFlow(
        PeakTime("", DEFAULT_PEAK_TIME_END)
    )

    override val streaksEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_STREAKS_ENABLED
    )

    override val educationMaxChars: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_EDUCATION_MAX_CHARS)

    override val occupationMaxChars: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_OCCUPATION_MAX_CHARS)

    override val aboutMeMaxChars: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_ABOUT_ME_MAX_CHARS)

    /**
     * The faith statement limits start at a minimum of 0 and a maximum of 500, with
     * faithStatementRequired false. By default, every length from 0 to 500 falls inside the
     * configured range.
     */
    override val faithStatementMaxChars: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_FAITH_STMT_MAX_CHARS)

    override val faithStatementMinChars: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_FAITH_STMT_MIN_CHARS)

    override val faithStatementRequired: MutableStateFlow<Boolean> =
        MutableStateFlow(DEFAULT_FAITH_STMT_REQUIRED)

    /**
     * aboutMeMinChars starts at 0 and aboutMeMaxChars at 500, the same range as the faith
     * statement, but from separate constants and flows.
     */
    override val aboutMeMinChars: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_ABOUT_ME_MIN_CHARS)

    override val aboutMeRequired: MutableStateFlow<Boolean> =
        MutableStateFlow(DEFAULT_ABOUT_ME_REQUIRED)
    override val profileLayoutEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(PROFILE_LAYOUT_ENABLED)
    /**
     * The social and dating layout values both start at 1, from two separate constants.
     */
    override val profileLayoutSocial: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_PROFILE_LAYOUT_SOCIAL)
    override val profileLayoutDating: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_PROFILE_LAYOUT_DATING)

    /**
     * This flow is not an override, so it is reachable only through this class and not through
     * AppConfiguration. It starts at the same default as liveStreamingProvider.
     */
    val prevLiveStreamingProvider: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_LIVESTREAMING_PROVIDER)

    /**
     * Starts false and is never set in this class. Another writer must set it to true, or every
     * ensureLoaded call that finds it false stays suspended until its coroutine is cancelled.
     */
    override val loaded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The profile and onboarding photo minimums both start at 1 from
     * DEFAULT_MINIMUM_PHOTOS_REQUIRED, but they are distinct flows.
     */
    override val minimumPhotosRequired: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_MINIMUM_PHOTOS_REQUIRED)

    override val onboardingMinimumPhotosRequired: MutableStateFlow<Int> =
        MutableStateFlow(DEFAULT_MINIMUM_PHOTOS_REQUIRED)

    override val onboardingGenderSeekAutoSelectForGender: MutableStateFlow<Boolean> =
        MutableStateFlow(DEFAULT_OBOARDING_SEEKING_GENDER_AUTO_SELECT_GENDER)

    // Suspends until the configuration has been loaded, then returns the receiver.
    override suspend fun <T> StateFlow<T>.ensureLoaded(): StateFlow<T> =
        apply {
            // Checking the current value first skips collecting when loading has already finished,
            // so the call then returns at once.
            if (!loaded.value) {
                // A StateFlow replays its current value to a new collector, so if loaded turns
                // true between the check above and this call, first still returns at once. The
                // receiver flow itself is never read; apply hands it back unchanged for chaining.
                loaded.first { it }
            }
        }

    override val distanceEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_DISTANCE_ENABLED
    )

    /**
     * Starts as an empty list of strings. As with the other list flows, assigning an equal list
     * causes no emission.
     */
    override val distanceIncrements: MutableStateFlow<List<String>> = MutableStateFlow(
        DEFAULT_DISTANCE_INCREMENTS
    )

    override val showLivePermanentOptOut: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_SHOW_PERMANENT_OPT_OUT
    )

    override val isBoostEnabled: MutableStateFlow<Boolean> = MutableStateFlow(
        DEFAULT_BOOST_ENABLED
    )
    override val isAccountSimplifiedCarouselEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(ACCOUNT_SIMPLIFIED_CAROUSEL_ENABLED)

    override val isAdToggleEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(DEFAULT_ADS_TOGGLE_ENABLED)

    override val eliteUpsellComparisonEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(DEFAULT_ELITE_UPSELL_COMPARISON_ENABLED)

    override val eliteUpsellDescriptionEnabled: MutableStateFlow<Boolean> =
        MutableStateFlow(DEFAULT_ELITE_UPSELL_DESCRIPTION_ENABLED)
    /**
     * The public const values can be read by other code as SwipeConfigRepository.DEFAULT_X. The
     * private values below are visible only inside this class.
     */
    companion object {
        const val DEFAULT_GOOGLE_AUTH_ENABLED: Boolean = false
        const val DEFAULT_REWIND_ENABLED : Boolean = false
        const val DEFAULT_SWLY_ENABLED: Boolean = false
        const val DEFAULT_TIER_ONE_ENABLED: Boolean = false
        const val DEFAULT_TIER_TWO_ENABLED: Boolean = false
        const val DEFAULT_TIER_THREE_ENABLED: Boolean = false
        const val DEFAULT_PRIORITY_LIKES_ENABLED : Boolean = false
        const val DEFAULT_READ_RECEIPT_ENABLED : Boolean = false
        const val DEFAULT_SWLY_ALC_ENABLED : Boolean = false
        const val DEFAULT_CROSSSELL_ENABLED: Boolean = false
        const val DEFAULT_SWLY_ALC_SWIPE_COUNT: Int = 13
        const val DEFAULT_DOCKER_SWIPE_INTERVAL: Int = 30
        const val DEFAULT_DOCKER_URL: String = ""
        const val DEFAULT_THRESHOLD: Int = 1
        const val DEFAULT_SWIPER_SWLY_M3_ENABLED: Boolean = false

        const val DEFAULT_ANALYTICS_MAX_BATCH_SIZE = 10
        const val DEFAULT_ARE_YOU_SURE_ENABLED = false
        const val DEFAULT_MODERATION_CONSENT_ENABLED = false
        const val DEFAULT_SELFIE_VERIFICATION_ENABLED = false
        const val DEFAULT_SCROLL_AND_SWIPE_ENABLED = false
        const val DEFAULT_PREFETCH = 10
        const val DEFAULT_SEARCH_SIZE = 40
        const val DEFAULT_INTENT_EDUCATION_ENABLED = false
        const val DEFAULT_DISPLAY_ADS = false
        const val DEFAULT_LIKES_PLUS_ENABLED = false
        const val DEFAULT_ADVANCED_FILTERS_ENABLED = false
        const val DEFAULT_STICKERS_ENABLED = false
        const val DEFAULT_PROFILE_SEARCH_FROM_STICKER_LIST_ENABLED = false
        const val ACCOUNT_SIMPLIFIED_CAROUSEL_ENABLED = false

        // These defaults cannot be const because a const must be a non-null primitive or String,
        // and these are nullable or object types. They are evaluated once when the companion
        // object is initialised. Every flow seeded from one of them therefore starts with that
        // same instance.
        private val DEFAULT_AD_UNIT: String? = null
        // SearchMode.defaultMode() runs once, when the companion object is first initialised, and
        // the resulting one-element list seeds supportedSearchModes.
        private val DEFAULT_SEARCH_MODES = listOf(SearchMode.defaultMode())
        private val DEFAULT_ELIGIBLE_RATECARD = listOf<RateCardTypeDto>()

        // Monetization Flags
        const val DEFAULT_MONETIZATION_CONNECTIONS_CTA_ENABLED = false
        const val DEFAULT_MONETIZATION_SWIPER_INTERSTITIAL_ENABLED = false

        // Profile Feature Flags
        const val DEFAULT_PROFILE_FILTERS_ENABLED = false
        const val DEFAULT_PROFILE_ATTRIBUTES_ENABLED = false
        const val DEFAULT_PROMPTS_ENABLED = false
        const val DEFAULT_NOTES_ENABLED = false
        const val PROFILE_LAYOUT_ENABLED = false
        const val DEFAULT_PROFILE_LAYOUT_SOCIAL = 1
        const val DEFAULT_PROFILE_LAYOUT_DATING = 1
        // The only non-Boolean, non-numeric private default besides the lists and the null values;
        // it seeds profileVisibility.
        private val DEFAULT_PROFILE_VISIBILITY: ProfileVisibility = ProfileVisibility.Hidden

        const val DEFAULT_LIVESTREAMING_PROVIDER = 0
        const val DEFAULT_LIVESTREAMING_ENABLED = false
        const val DEFAULT_LIVESTREAMING_MAINTENANCE_ENABLED = false
        const val DEFAULT_LIVE_FOLLOW_STREAMER_ENABLED = false
        const val DEFAULT_IN_EUROPEAN_UNION = false
        const val DEFAULT_USE_PUSH_FOR_RTC = false

        const val DEFAULT_CMP_ENABLED = false
        const val DEFAULT_TERMS_OF_SERVICE_ENABLED = false

        const val DEFAULT_COMMUNITIES_ENABLED = false
        const val DEFAULT_SLOW_DATING_ENABLED = false
        const val DEFAULT_COMMUNITIES_APP_ID = ""
        const val DEFAULT_COMMUNITIES_MESSAGE_MAX_CHARACTERS = 5000
        const val DEFAULT_COMMUNITIES_MESSAGE_REPORT_ENABLED = false
        const val DEFAULT_COMMUNITIES_MESSAGE_REPORT_INTRO_SCREEN_COUNT = 1

        const val DEFAULT_NIMBUS_ADPROVIDER_ENABLED = false
        const val DEFAULT_OPTIN_SPOTLIGHT = false
        const val DEFAULT_SPOTLIGHT_ENABLED = false
        const val DEFAULT_OPTIN_PARTNER_CROSS_SELL = false
        // Declared as private val rather than const, so it is visible only here; it seeds
        // privateModeEnabled.
        private val DEFAULT_PRIVATE_MODE_ENABLED = false

        private val DEFAULT_TIMEZONE_OFFSET: Int? = null

        const val DEFAULT_DISTANCE_ENABLED = false
        // Seeds geographyUpdateDistanceThresholdMeters with 1000.
        const val DEFAULT_DISTANCE_UPDATE_THRESHOLD = 1000
        const val DEFAULT_SHOW_PERMANENT_OPT_OUT = false
        const val DEFAULT_BOOST_ENABLED = false
        const val DEFAULT_TIKTOK_ENABLED = false

        private val DEFAULT_DISTANCE_INCREMENTS = emptyList<String>()

        // The start default of 17 and end default of 20 are wrapped in PeakTime objects by the
        // peakTimeStart and peakTimeEnd properties.
        const val DEFAULT_PEAK_TIME_START = 17
        const val DEFAULT_PEAK_TIME_END = 20

        const val DEFAULT_REWIND_TOAST_ENABLED = false
        const val DEFAULT_REWIND_TOAST_DURATION = 5

        const val DEFAULT_REWIND_TOAST_SWIPE_THRESHOLD = 5
        private val DEFAULT_STREAKS_ENABLED = false
        const val DEFAULT_EDUCATION_MAX_CHARS = 500
        const val DEFAULT_OCCUPATION_MAX_CHARS = 500
        const val DEFAULT_ABOUT_ME_MAX_CHARS = 500
        const val DEFAULT_FAITH_STMT_MAX_CHARS = 500
        // A minimum of 0 paired with DEFAULT_FAITH_STMT_REQUIRED false; the same pair of values
        // appears for the about-me defaults below.
        const val DEFAULT_FAITH_STMT_MIN_CHARS = 0
        const val DEFAULT_FAITH_STMT_REQUIRED = false
        const val DEFAULT_ABOUT_ME_MIN_CHARS = 0
        const val DEFAULT_ABOUT_ME_REQUIRED = false
        // Shared by minimumPhotosRequired and onboardingMinimumPhotosRequired, so both start at 1
        // photo.
        const val DEFAULT_MINIMUM_PHOTOS_REQUIRED = 1
        const val DEFAULT_OBOARDING_SEEKING_GENDER_AUTO_SELECT_GENDER = false

        // These Boolean defaults are false, like every other Boolean default in this companion
        // object.
        const val DEFAULT_ELITE_UPSELL_COMPARISON_ENABLED = false
        const val DEFAULT_ELITE_UPSELL_DESCRIPTION_ENABLED = false
        const val DEFAULT_ADS_TOGGLE_ENABLED = false
    }
}
