package app.network.config

/**
 * Keeps the [NetworkConfig] in force; it may be replaced while the app runs.
 */
interface NetworkConfigUpdater {
    fun setNetworkConfig(networkConfig: NetworkConfig)

    fun getNetworkConfig(): NetworkConfig
}
