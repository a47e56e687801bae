/*
 * Builds the trust manager and the network client, passing the injected service providers to the
 * client as a list along with the config updater and OkHttp dispatcher.
 */
package network.client

import javax.net.ssl.X509TrustManager
import network.NetworkClient
import app.network.config.NetworkConfigUpdater
import okhttp3.Dispatcher
import services.ServiceProvider
import trustmanager.DefaultTrustManager

object NetworkModule {
    fun createTrustManager(): X509TrustManager = DefaultTrustManager()

    fun createNetworkClient(
        clientFactories: Set<@JvmSuppressWildcards ServiceProvider<*>>,
        networkConfigUpdater: NetworkConfigUpdater,
        dispatcher: Dispatcher
    ): NetworkClient =
        NetworkClient(
            clientFactories.toList(), networkConfigUpdater, dispatcher
        )
}
