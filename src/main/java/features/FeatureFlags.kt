package features

import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's feature flags. Each flag is off until the remote feature configuration (loaded at start, see
 * AppConfigLoader) switches it by its [label]; the developer settings may flip one for this run through [value].
 */
sealed class FeatureFlags(val label: String) {

    private val state = MutableStateFlow(false)

    var value: Boolean
        get() = state.value
        set(enabled) {
            state.value = enabled
        }

    fun isEnabled(): Boolean = value

    object AdvancedFilters : FeatureFlags("monetization:AdvancedFilters:Enabled")

    object AutoSelectForGenderEnabled : FeatureFlags("onboarding:GenderSeek:AutoSelectForGender")

    object CmpGeofencingUpdates : FeatureFlags("cmpGeofencingUpdates")

    object CoilImageLoader : FeatureFlags("coilImageLoader")

    object ContextualMenu : FeatureFlags("contextualMenu")

    object DisableScreenshotForNotMatchedEnabled : FeatureFlags("disableScreenshotForNotMatchedEnabled")

    object EmailVerification : FeatureFlags("emailVerification")

    object GoogleSignIn : FeatureFlags("onboarding:Authentication:GoogleAuthEnabled")

    object LocalCurrency : FeatureFlags("localCurrency")

    object MessageModerationConsentEnabled : FeatureFlags("messaging:ModerationConsentRequired")

    object NotesEnabled : FeatureFlags("monetization:Notes:Enabled")

    object PortalsEnabled : FeatureFlags("portalsEnabled")

    object PowerBoost : FeatureFlags("powerBoost")

    object PowerBoostV2 : FeatureFlags("powerBoostV2")

    object ReadReceipt : FeatureFlags("monetization:ReadReceipts:Enabled")

    object SWLYConnectionsCtaEnabled : FeatureFlags("seeWhoLikedYou:MonetizationConnectionsCtaEnabled")

    object SWLYSwiperInterstitialsEnabled : FeatureFlags("seeWhoLikedYou:MonetizationSwiperInterstitialsEnabled")

    object SelfieVerification : FeatureFlags("selfieVerificationEnabled")

    object SelfieVerificationEnabled : FeatureFlags("selfieVerificationEnabled")

    object SocialRepositioningEnabled : FeatureFlags("socialRepositioningEnabled")

    object Streaks : FeatureFlags("streaks:Enabled")

    object SwiperTutorialEnabled : FeatureFlags("swiperTutorialEnabled")

    object TierThree : FeatureFlags("monetization:Tier3Subscription:Enabled")

    object TikTokEnabled : FeatureFlags("tikTokEnabled")

    object UseSystemPhotoPicker : FeatureFlags("useSystemPhotoPicker")

    object VoicePrompt : FeatureFlags("voicePrompt")

    companion object {
        private val byName = ConcurrentHashMap<String, Boolean>()

        /** Every flag, as the developer settings list them. */
        val all: List<FeatureFlags> by lazy {
            listOf(AdvancedFilters, AutoSelectForGenderEnabled, CmpGeofencingUpdates, CoilImageLoader, ContextualMenu, DisableScreenshotForNotMatchedEnabled, EmailVerification, GoogleSignIn, LocalCurrency, MessageModerationConsentEnabled, NotesEnabled, PortalsEnabled, PowerBoost, PowerBoostV2, ReadReceipt, SWLYConnectionsCtaEnabled, SWLYSwiperInterstitialsEnabled, SelfieVerification, SelfieVerificationEnabled, SocialRepositioningEnabled, Streaks, SwiperTutorialEnabled, TierThree, TikTokEnabled, UseSystemPhotoPicker, VoicePrompt)
        }

        /** Takes the remote feature configuration: a boolean under a flag's label sets that flag. */
        fun update(values: Map<String, Any?>) {
            values.forEach { (key, value) -> if (value is Boolean) byName[key] = value }
            all.forEach { flag -> (values[flag.label] as? Boolean)?.let { flag.value = it } }
        }

        /** Whether the feature named [name] (a flag's label or any other remote key) is on. */
        fun isEnabled(name: String = ""): Boolean =
            all.firstOrNull { it.label == name }?.value ?: byName[name] ?: false

        /** Whether the screen or feature named [name] may be shown. */
        fun shouldShow(name: String): Boolean = isEnabled(name)
    }
}
