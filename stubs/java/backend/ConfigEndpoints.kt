/*
 * Stand-in backend (see Backend.kt): remote configuration, feature flags and client
 * configuration. The values are this backend's data; a test or the start command may change them
 * through [features], [featureStatus], [settings] and [clientConfiguration].
 */
package backend

import java.util.concurrent.ConcurrentHashMap

class ConfigEndpoints(private val backend: Backend) {
    /** Feature configuration, keyed as the app reads it (e.g. "search:Size"). */
    val features = ConcurrentHashMap<String, Any>(
        mapOf(
            "search:Size" to 20,
            "search:Prefetch" to 5,
            "aboutMe:Size:MinCharacters" to 0,
            "aboutMe:Size:MaxCharacters" to 500,
            "photos:MinimumRequired" to 1,
            "communitiesEnabled" to true,
            "communities:AppId" to "swipe-chat",
            "communities:MessageReportEnabled" to true,
            "communities:MessageReportIntroScreenCount" to 3,
            "communities:Message:MaxCharacters" to 1000,
            // Off (a test turns streaks on): on, a member on a streak sees its interstitial over the swiper on opening the app.
            "streaks:Enabled" to false,
            "monetization:Boost:Enabled" to true,
            "contextualMenu" to true,
            "tikTokEnabled" to true,
            "onboarding:Authentication:GoogleAuthEnabled" to true,
        ),
    )

    /** Feature on/off status. */
    val featureStatus = ConcurrentHashMap<String, Any>(mapOf("timeToLiveMinutes" to 60))

    /** Layout configuration of the main screen and the swiper. */
    val settings = ConcurrentHashMap<String, Any>(mapOf("mainLayout" to 1, "swiperConfigList" to emptyList<Any>()))

    /** Client configuration entries: key to value (a JSON text for structured values). */
    val clientConfiguration = ConcurrentHashMap<String, String>(
        mapOf("googleAdUnitIDs" to """{"swiper":"swiper-unit","banner":"banner-unit","boost":"boost-unit","likesPlus":"likesplus-unit"}"""),
    )

    fun register() {
        backend.route("GET", "/api/features/config") { call -> session(call); Reply(body = HashMap(features)) }
        backend.route("GET", "/api/features/status") { call ->
            val userId = session(call).userId
            // The signed-in member's balances (premium part) join the shared status; values set here win.
            val member = userId?.let { id -> backend.areas.filterIsInstance<PremiumEndpoints>().firstOrNull()?.featureStatus(id) }.orEmpty()
            Reply(body = HashMap<String, Any?>(member).apply { putAll(featureStatus) })
        }
        backend.route("GET", "/api/configurationsettings") { call -> session(call); Reply(body = HashMap(settings)) }
        backend.route("GET", "/api/clientconfiguration") { call ->
            session(call)
            val names = call.query["names"].orEmpty().flatMap { it.split(',') }.filter { it.isNotEmpty() }
            val max = call.query("maxResults")?.toIntOrNull() ?: Int.MAX_VALUE
            val entries = clientConfiguration.filterKeys { names.isEmpty() || it in names }.entries.take(max)
            Reply(body = mapOf("configurations" to entries.map { mapOf("key" to it.key, "value" to it.value) }))
        }
    }

    private fun session(call: Call) =
        backend.accounts.session(call.header("Authorization")) ?: throw HttpError(401, "Unauthorized", "UNAUTHORIZED")
}
