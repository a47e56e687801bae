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

    /** The chat app id of communities (read as the communities config's title). */
    val communitiesTitle: StateFlow<String> = setting("communities:AppId", "") { it as? String }

    /** Whether members may report space messages (read as the communities config's pinned flag). */
    val communitiesPinned: StateFlow<Boolean> = flag("communities:MessageReportEnabled", false)

    /** How many times the message report intro is shown. */
    val reportShownLimit: StateFlow<Int> = number("communities:MessageReportIntroScreenCount", 0)

    val communitiesCount: StateFlow<Int> = number("communities:Count", 0)

    val lastSeenTrackingEnabled: StateFlow<Boolean> = flag("lastSeenTrackingEnabled", false)

    val basicEnabled: StateFlow<Boolean> = flag("monetization:Tier1Subscription:Enabled", false)

    val goldEnabled: StateFlow<Boolean> = flag("monetization:Tier2Subscription:Enabled", false)

    val tierThreeFeatureEnabled: StateFlow<Boolean> = flag("monetization:Tier3Subscription:Enabled", false)

    val whoLikedYouTooltipEnabled: StateFlow<Boolean> = flag("monetization:SeeWhoLikedYou:Enabled", false)

    val whoLikedYouTooltipMinLikes: StateFlow<Int> = number("seeWhoLikedYou:PendingLikesVisibilityThreshold", 0)

    val streaksEnabled: StateFlow<Boolean> = flag("streaks:Enabled", false)

    val boostEnabled: StateFlow<Boolean> = flag("monetization:Boost:Enabled", false)

    val searchSize: StateFlow<Int> = number("search:Size", 0)

    val autoSelectForGender: StateFlow<Boolean> = flag("onboarding:GenderSeek:AutoSelectForGender", false)

    /** Whether analytics events are stored and sent (read by AnalyticsSettings). */
    val analyticsEnabled: StateFlow<Boolean> = flag("analytics:Enabled", true)

    private val analyticsBatchSize: StateFlow<Int> = number("analytics:BatchSize", 10)

    /** How many stored analytics events make a batch (read by AnalyticsSettings). */
    fun configuredValue(): StateFlow<Int> = analyticsBatchSize

    /** EU rules apply to the user (e.g. the report reasons offer illegal behaviour). */
    val useEuropeanUnionBehavior: StateFlow<Boolean> = flag("internationalization:UseEuropeanUnionBehavior", false)

    /** The search modes the app offers (feature "search:Modes", a list of SearchMode values); dating only by default. */
    val searchModes: StateFlow<List<search.SearchMode>> = setting("search:Modes", listOf(search.SearchMode.Dating)) { raw ->
        (raw as? List<*>)?.mapNotNull { search.SearchMode.fromValue((it as? Number)?.toInt()) }
    }
}
