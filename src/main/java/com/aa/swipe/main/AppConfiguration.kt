package com.aa.swipe.main

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * The remote configuration as the screens read it: each setting is a [StateFlow] under the key the
 * backend's feature configuration uses, holding its default until [update] brings the fetched values
 * (see AppConfigLoader), and back to the default on [reset]. A value of the wrong type keeps the default.
 */
class AppConfiguration {

    private class Setting<T>(val default: T, val parse: (Any?) -> T?) {
        val flow = MutableStateFlow(default)
        fun set(raw: Any?) {
            flow.value = parse(raw) ?: default
        }
    }

    private val settings = ConcurrentHashMap<String, Setting<*>>()

    private val raw = ConcurrentHashMap<String, Any>()

    private fun <T> setting(key: String, default: T, parse: (Any?) -> T?): StateFlow<T> {
        val setting = Setting(default, parse)
        settings[key] = setting
        return setting.flow.asStateFlow()
    }

    private fun flag(key: String, default: Boolean) = setting(key, default) { it as? Boolean }

    private fun number(key: String, default: Int) = setting(key, default) { (it as? Number)?.toInt() }

    /** Takes fetched values: a known key updates its setting, every value stays readable by [value]. */
    fun update(values: Map<String, Any?>) {
        values.forEach { (key, value) ->
            if (value == null) raw.remove(key) else raw[key] = value
            settings[key]?.set(value)
        }
    }

    /** Back to the defaults, as before the first fetch (on sign-out). */
    fun reset() {
        raw.clear()
        settings.values.forEach { it.set(null) }
    }

    /** The fetched value under [key], or null when the backend sent none. */
    fun value(key: String): Any? = raw[key]

    val siteWideGoogleConfig: StateFlow<Boolean> = flag("onboarding:Authentication:GoogleAuthEnabled", false)

    val isCommunitiesEnabled: StateFlow<Boolean> = flag("communitiesEnabled", false)

    val selfieVerificationEnabledFlow: StateFlow<Boolean> = flag("selfieVerificationEnabled", false)

    /** The profile cards' TikTok videos row (SwiperAdapter), besides the TikTokEnabled feature flag. */
    val tikTokEnabled: StateFlow<Boolean> = flag("tikTokEnabled", false)

    /** Edit profile's important attributes (attribute ids, two levels) and the streaks v2 roots images. */
    val importantAttributeIdsLevel1: StateFlow<Set<Int>> = setting("importantAttributeIdsLevel1", emptySet()) { ids(it) }
    val importantAttributeIdsLevel2: StateFlow<Set<Int>> = setting("importantAttributeIdsLevel2", emptySet()) { ids(it) }
    val isStreaksV2Enabled: StateFlow<Boolean> = flag("streaksV2Enabled", false)
    private fun ids(raw: Any?): Set<Int>? = (raw as? List<*>)?.mapNotNull { (it as? Number)?.toInt() }?.toSet()

    /** The chat app id of communities (read as the communities config's title). */
    val communitiesTitle: StateFlow<String> = setting("communities:AppId", "") { it as? String }

    /** Whether members may report space messages (read as the communities config's pinned flag). */
    val communitiesPinned: StateFlow<Boolean> = flag("communities:MessageReportEnabled", false)

    /** How many times the message report intro is shown. */
    val reportShownLimit: StateFlow<Int> = number("communities:MessageReportIntroScreenCount", 0)

    /** The longest message a member may type in a space (read as the communities config's count). */
    val communitiesCount: StateFlow<Int> = number("communities:Message:MaxCharacters", 0)

    val lastSeenTrackingEnabled: StateFlow<Boolean> = flag("lastSeenTrackingEnabled", false)

    val basicEnabled: StateFlow<Boolean> = flag("monetization:Tier1Subscription:Enabled", false)

    val goldEnabled: StateFlow<Boolean> = flag("monetization:Tier2Subscription:Enabled", false)

    val tierThreeFeatureEnabled: StateFlow<Boolean> = flag("monetization:Tier3Subscription:Enabled", false)

    val whoLikedYouTooltipEnabled: StateFlow<Boolean> = flag("monetization:SeeWhoLikedYou:Enabled", false)

    val whoLikedYouTooltipMinLikes: StateFlow<Int> = number("seeWhoLikedYou:PendingLikesVisibilityThreshold", 0)

    val streaksEnabled: StateFlow<Boolean> = flag("streaks:Enabled", false)

    val boostEnabled: StateFlow<Boolean> = flag("monetization:Boost:Enabled", false)

    /** Account tab: the premium carousel's layout and upsells, super likes and stickers, the attributes offered. */
    val premiumLayoutFlow: StateFlow<Boolean> = flag("monetization:PremiumLayout:Enabled", false)
    val isTierEntitlementEnabled: StateFlow<Boolean> = flag("monetization:TierEntitlement:Enabled", false)
    val isSubscriptionUpsellEnabled: StateFlow<Boolean> = flag("monetization:SubscriptionUpsell:Enabled", false)
    val isSubscriptionBannerEnabled: StateFlow<Boolean> = flag("monetization:SubscriptionBanner:Enabled", false)
    val isSuperLikeEnabled: StateFlow<Boolean> = flag("monetization:SuperLike:Enabled", false)
    val isBadgeEnabled: StateFlow<Boolean> = flag("profile:Stickers:Enabled", false)
    val availableAttributes: StateFlow<List<Int>> = setting("profile:AvailableAttributes", emptyList()) { raw ->
        (raw as? List<*>)?.mapNotNull { (it as? Number)?.toInt() }
    }

    val searchSize: StateFlow<Int> = number("search:Size", 0)

    val autoSelectForGender: StateFlow<Boolean> = flag("onboarding:GenderSeek:AutoSelectForGender", false)

    /** The visibility a new profile gets (onboarding makes it visible when it is not). */
    val profileVisibility: StateFlow<visibility.ProfileVisibility> = setting("profile:DefaultVisibility", visibility.ProfileVisibility.Visible) { raw ->
        visibility.ProfileVisibility.values().firstOrNull { it.value == (raw as? Number)?.toInt() }
    }

    val aboutMeEnabled: StateFlow<Boolean> = flag("profile:AboutMe:Enabled", true)

    /** Edit profile: the essays' character limits. */
    val aboutMeMaxCharacters: StateFlow<Int> = number("profile:AboutMe:MaxCharacters", 500)
    val essayFieldsEnabled: StateFlow<Boolean> = flag("profile:EssayFields:Enabled", false)

    /** Onboarding's about-me step: whether its skip button is hidden. */
    val hideAboutMeSkip: StateFlow<Boolean> = flag("onboarding:AboutMe:HideSkip", false)
    val occupationMaxCharacters: StateFlow<Int> = number("profile:Occupation:MaxCharacters", 500)
    val educationMaxCharacters: StateFlow<Int> = number("profile:Education:MaxCharacters", 500)
    val faithStatementMaxCharacters: StateFlow<Int> = number("profile:FaithStatement:MaxCharacters", 500)

    val maxPhotos: StateFlow<Int> = number("profile:Photos:Max", 6)
    val requiredPhotosCount: StateFlow<Int> = number("onboarding:Photos:MinimumRequired", 1)

    val isProfileAttributesEnabled: StateFlow<Boolean> = flag("profile:Attributes:Enabled", true)

    val isSocialHidden: StateFlow<Boolean> = flag("social:Hidden", false)

    val isSocialRelationshipEnabled: StateFlow<Boolean> = flag("social:RelationshipStatus:Enabled", false)

    /** Whether analytics events are stored and sent (read by AnalyticsSettings). */
    val analyticsEnabled: StateFlow<Boolean> = flag("analytics:Enabled", true)

    private val analyticsBatchSize: StateFlow<Int> = number("analytics:BatchSize", 10)

    /** How many stored analytics events make a batch (read by AnalyticsSettings). */
    fun configuredValue(): StateFlow<Int> = analyticsBatchSize

    /** EU rules apply to the user (e.g. the report reasons offer illegal behaviour). */
    val useEuropeanUnionBehavior: StateFlow<Boolean> = flag("internationalization:UseEuropeanUnionBehavior", false)

    /** The search modes the app offers (feature "appUse:SupportedModes", a list of SearchMode values); dating only by default. */
    val searchModes: StateFlow<List<search.SearchMode>> = setting("appUse:SupportedModes", listOf(search.SearchMode.Dating)) { raw ->
        (raw as? List<*>)?.mapNotNull { search.SearchMode.fromValue((it as? Number)?.toInt()) }
    }

    /** The unread badges the brand shows (its AppBehavior's list), read when asked. */
    val unreadBadgeTypes: StateFlow<List<badges.UnreadBadgeType>>
        get() = MutableStateFlow(com.aa.swipe.core.configuration.AppBehaviorProvider.getAppBehavior().getUnreadBadgeTypes())

    private val notesEnabled: StateFlow<Boolean> = flag("notes:Enabled", false)

    /** Whether notes (a message sent with a like) are on. */
    fun notesEnabledState(): StateFlow<Boolean> = notesEnabled

    private val noteOnlyMatch: StateFlow<Boolean> = flag("notes:NoteOnlyMatch", false)

    /** The match screen shows a received note without the note styling. */
    fun getNoteOnlyMatchFlow(): StateFlow<Boolean> = noteOnlyMatch

    private val messageConsent: StateFlow<Boolean> = flag("messageModeration:ConsentEnabled", false)

    /** Sending a first message asks for the message-moderation consents first. */
    fun getMessageConsentFlow(): StateFlow<Boolean> = messageConsent

    /** Read receipts' dates in a conversation (ReadReceiptDateParser). */
    private val readReceipts: StateFlow<Boolean> = flag("monetization:ReadReceipts:Enabled", false)
    fun readReceiptsEnabled(): StateFlow<Boolean> = readReceipts

    /** Connections screen: the see-who-liked-you button and its call to action, the banner ad. */
    val swlyConnectionsCta: StateFlow<Boolean> = flag("connections:SwlyCta:Enabled", false)
    val swlyCtaEnabled: StateFlow<Boolean> = flag("connections:SwlyCta:Shown", false)
    val swlyCtaFallback: StateFlow<Boolean> = flag("connections:SwlyCta:Fallback", false)
    val isBannerAdEnabled: StateFlow<Boolean> = flag("ads:BannerAd:Enabled", false)
    val adsEnabled: StateFlow<Boolean> = flag("ads:Enabled", false)

    /** The spotlight tab is on. */
    val spotlightFlag: StateFlow<Boolean> = flag("spotlight:Enabled", false)

    // The swiper's settings
    val advancedFiltersEnabled: StateFlow<Boolean> = flag("monetization:AdvancedFilters:Enabled", false)
    val crossSellEnabled: StateFlow<Boolean> = flag("docker:Enabled", false)
    val crossSellThreshold: StateFlow<Int> = number("docker:SwipeInterval", 10)
    /** The profile transfer service's host; empty: the backend's base URL (PierToPierManager). */
    val profileTransferUrl: StateFlow<String> = setting("docker:ProfileTransferUrl", "") { it as? String }
    val swlyPopupEnabled: StateFlow<Boolean> = flag("seeWhoLikedYou:MonetizationSwiperInterstitialsEnabled", false)
    val interstitialsEnabled: StateFlow<Boolean> = flag("interstitials:Enabled", true)
    val rewindEnabled: StateFlow<Boolean> = flag("monetization:Rewind:Enabled", false)
    val moderationConsentRequired: StateFlow<Boolean> = flag("messaging:ModerationConsentRequired", false)
    val swiperFeaturesEnabled: StateFlow<Boolean> = flag("swiper:Features:Enabled", true)
    val layoutTwoEnabled: StateFlow<Boolean> = flag("profileLayout:Enabled", false)
    val layoutVersion: StateFlow<Int> = number("profileLayout:Version", 1)
    val previousLayoutVersion: StateFlow<Int> = number("profileLayout:PreviousVersion", 1)
    val datingLayoutId: StateFlow<Int> = number("profileLayout:Config:Layout:Dating", 1)
    val socialLayoutId: StateFlow<Int> = number("profileLayout:Config:Layout:Social", 1)
    val missedMatchEnabled: StateFlow<Boolean> = flag("monetization:MissedMatch:Enabled", false)
    val missedMatchCoolDown: StateFlow<Int> = number("monetization:MissedMatch:CoolDown", 5)
    val swlyAlcEnabled: StateFlow<Boolean> = flag("monetization:SeeWhoLikedYouConsumable:Enabled", false)
    val powerBoostOptionsEnabled: StateFlow<Boolean> = flag("monetization:PowerBoost:Enabled", false)
    val priorityLikesEnabled: StateFlow<Boolean> = flag("monetization:PriorityLikes:Enabled", false)

    // The main screen's interstitials (k, InterstitialHelper): each one's switch, and the peak-time (happy hour) window's hours.
    private val usdIntroSetting: StateFlow<Boolean> = flag("upwardSlowdown:Intro:Enabled", false)
    private val stickersSetting: StateFlow<Boolean> = flag("stickers:Enabled", false)
    private val fennoLiaSetting: StateFlow<Boolean> = flag("seeWhoLikedYou:PopularLikes:Enabled", false)
    private val eliteIntroSetting: StateFlow<Boolean> = flag("monetization:EliteIntro:Enabled", false)
    private val interestReceivedSetting: StateFlow<Boolean> = flag("monetization:InterestReceived:Enabled", false)
    private val happyHourSetting: StateFlow<Boolean> = flag("peakTime:Enabled", false)
    private val happyHourStartSetting: StateFlow<Int> = setting("peakTime:StartsLocalTimeZone", 17) { hourOf(it) }
    private val happyHourEndSetting: StateFlow<Int> = setting("peakTime:EndsLocalTimeZone", 20) { hourOf(it) }
    private fun hourOf(raw: Any?): Int? = (raw as? Number)?.toInt() ?: (raw as? String)?.substringBefore(':')?.trim()?.toIntOrNull()
    fun usdIntroEnabled(): StateFlow<Boolean> = usdIntroSetting
    fun stickersEnabled(): StateFlow<Boolean> = stickersSetting
    fun fennoLiaEnabled(): StateFlow<Boolean> = fennoLiaSetting
    fun eliteIntro(): StateFlow<Boolean> = eliteIntroSetting
    fun interestReceivedEnabled(): StateFlow<Boolean> = interestReceivedSetting
    fun happyHour(): StateFlow<Boolean> = happyHourSetting
    fun happyHourStart(): StateFlow<Int> = happyHourStartSetting
    fun happyHourEnd(): StateFlow<Int> = happyHourEndSetting
    fun swiperInterstitialsEnabled(): StateFlow<Boolean> = swlyPopupEnabled

    /** Messages are checked against the offensive phrases before sending (the "are you sure" warning). */
    val offensivePhraseFilterEnabled: StateFlow<Boolean> = flag("messaging:OffensivePhraseFilter:Enabled", true)

    // Who liked you: the filter sheet's distance steps (miles) and the category filters.
    private val distanceSectionsSetting: StateFlow<List<String>> =
        setting("seeWhoLikedYou:DistanceSections", listOf("5", "10", "25", "50", "100")) { (it as? List<*>)?.map { v -> v.toString() } }
    private val swlyCategoriesSetting: StateFlow<Boolean> = flag("seeWhoLikedYou:CategoriesEnabled", false)
    fun distanceSections(): StateFlow<List<String>> = distanceSectionsSetting
    fun swlyCategoriesEnabled(): StateFlow<Boolean> = swlyCategoriesSetting
    // Who liked you: the likes' upsell and badges (memberlist.MemberItem).
    private val likesSetting: StateFlow<Boolean> = flag("seeWhoLikedYou:Enabled", true)
    fun likesEnabled(): StateFlow<Boolean> = likesSetting
    fun tierThreeEnabled(): StateFlow<Boolean> = tierThreeFeatureEnabled
    /** The super likes modal after liking a popular user. */
    val popularUserModalEnabled: StateFlow<Boolean> = flag("monetization:PopularUserModal:Enabled", false)
    // The account tab: its premium carousel's second layout, the indicator of a one-page carousel, boost's rate card with notes.
    private val premiumCarouselV2Setting: StateFlow<Boolean> = flag("monetization:PremiumCarouselV2:Enabled", false)
    private val hideSingleCarouselIndicatorSetting: StateFlow<Boolean> = flag("monetization:PremiumCarousel:HideSingleIndicator", true)
    private val boostWithNotesSetting: StateFlow<Boolean> = flag("monetization:BoostWithNotes:Enabled", false)
    fun premiumCarouselV2Enabled(): StateFlow<Boolean> = premiumCarouselV2Setting
    fun hideSingleCarouselIndicator(): StateFlow<Boolean> = hideSingleCarouselIndicatorSetting
    fun boostWithNotesEnabled(): StateFlow<Boolean> = boostWithNotesSetting

    // The settings screen: ads toggle, rate cards offered, likes plus, private mode, consent settings entry.
    val isAdToggleEnabled: StateFlow<Boolean> = flag("monetization:AdToggle:Enabled", false)
    val eligibleRateCards: StateFlow<List<String>> = setting("monetization:EligibleRateCards", emptyList()) { raw ->
        (raw as? List<*>)?.mapNotNull { it?.toString() }
    }
    val isLikesPlusEnabled: StateFlow<Boolean> = flag("monetization:LikesPlus:Enabled", false)
    val privateModeEnabled: StateFlow<Boolean> = flag("monetization:PrivateMode:Enabled", false)
    val cmpSettingsEnabled: StateFlow<Boolean> = flag("consentManagementEnabled", false)

    /** The member's display-ads choice (user setting "displayAds"), as the settings screen last stored it. */
    val displayAds: MutableStateFlow<Boolean> = MutableStateFlow(true)
}
