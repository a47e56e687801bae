package app.network.config

/**
 * Default implementation of [NetworkConfigUpdater] that keeps the [NetworkConfig]
 * in a simple variable. It will always return the last known value, which may change
 * between consecutive calls.
 *
 * To achieve a predictable sequence of the config instances, use [getCurrentNetworkConfig]
 * and inject the returned [NetworkConfig] as a parameter to a sequence of methods calls.
 */
class NetworkConfigHolder internal constructor() : NetworkConfigUpdater {
    /**
     * Starts with a default NetworkConfig, so reads never return null even before setNetworkConfig
     * runs.
     */
    private var networkConfig = NetworkConfig()

    /**
     * Only the reference is replaced. Holders of the previous instance keep using it.
     */
    override fun setNetworkConfig(networkConfig: NetworkConfig) {
        this.networkConfig = networkConfig
    }

    /**
     * Returns the same field as getCurrentNetworkConfig. The difference lies only in how callers
     * keep the result.
     */
    override fun getNetworkConfig(): NetworkConfig {
        return networkConfig
    }

    /**
     * Provides the current [NetworkConfig]. Use the resulting instance to obtain
     * configuration properties within a list of requests that must be dispatched together.
     * The same config instance will be kept for all requests regardless the config updates.
     * Following requests may already use the new config.
     */
    fun getCurrentNetworkConfig(): NetworkConfig = networkConfig

    /**
     * Provides this holder through its [NetworkConfigUpdater] interface.
     */
    fun asConfigStore(): NetworkConfigUpdater = this
}
