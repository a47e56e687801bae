/*
 * Builds a VersionInfo from fixed version and build strings plus an endpoint note read from the
 * NetworkConfig the provider returns.
 */
package app.version

import javax.inject.Provider
import app.network.config.NetworkConfig
import com.aa.swipe.model.VersionInfo

class VersionInfoProvider(private val networkConfig: Provider<NetworkConfig>) {
    fun getVersionInfo(): VersionInfo {
        val local = networkConfig.get()
        // With the dev override on and a base URL B, this gives "(override:B)". Otherwise it is an
        // empty string.
        val endpointOverride = if (local.isDevOverrideEnabled()) "(override:" + local.getBaseUrl() + ")" else ""
        return VersionInfo(
            "",
            endpointOverride,
            "10.8.0",
            " (build:3225)"
        )
    }
}
