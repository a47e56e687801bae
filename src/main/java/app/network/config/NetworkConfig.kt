package app.network.config

import java.net.URI

/**
 * Where and as whom the app talks to its backend. The base URL is a setting: the system property
 * [BASE_URL_PROPERTY] (or the environment variable [BASE_URL_ENV]), which the start command and
 * the tests point at the local stand-in backend.
 */
data class NetworkConfig(
    private val baseUrl: String = System.getProperty(BASE_URL_PROPERTY)
        ?: System.getenv(BASE_URL_ENV) ?: DEFAULT_BASE_URL,
    val userAgent: String = "Swipe/1.0 (Android)",
    val os: String = "Android",
    val clientId: Int = 1,
    val authPrefix: String = "Basic",
    val authKey: String = "",
    val networkLinkId: Int = 0,
    private val devOverrideEnabled: Boolean = false,
    /** The real-time notification (RTN) service: the system property [RTN_URL_PROPERTY] (or [RTN_URL_ENV]). */
    private val rtnUrl: String = System.getProperty(RTN_URL_PROPERTY) ?: System.getenv(RTN_URL_ENV) ?: DEFAULT_RTN_URL,
) {
    val host: String get() = URI(baseUrl).host ?: ""

    /** Base URL without a trailing slash. */
    fun getBaseUrl(): String = baseUrl.trimEnd('/')

    fun isDevOverrideEnabled(): Boolean = devOverrideEnabled

    /** The RTN service's URL without a trailing slash. */
    fun getRtnUrl(): String = rtnUrl.trimEnd('/')

    companion object {
        const val BASE_URL_PROPERTY = "swipe.backend.url"
        const val BASE_URL_ENV = "SWIPE_BACKEND_URL"
        const val DEFAULT_BASE_URL = "http://localhost:8080"
        const val RTN_URL_PROPERTY = "swipe.rtn.url"
        const val RTN_URL_ENV = "SWIPE_RTN_URL"
        const val DEFAULT_RTN_URL = "http://localhost:8081/rtn"
    }
}
