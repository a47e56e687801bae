package network.client

import javax.net.ssl.X509TrustManager
import networkclient.NetworkClient
import networkconfig.NetworkConfigUpdater
import qj.p_2
import serviceproviders.ServiceProvider
import trustmanager.DefaultTrustManager

object NetworkModule {
    fun createTrustManager(): X509TrustManager = DefaultTrustManager()

    /**
     * The set is copied into a list, so the client gets the providers in the set's iteration
     * order.
     */
    fun createNetworkClient(
        clientFactories: Set<@JvmSuppressWildcards ServiceProvider<*>>,
        networkConfigUpdater: NetworkConfigUpdater,
        dispatcher: p_2
    ): NetworkClient =
        NetworkClient(
            clientFactories.toList(), networkConfigUpdater, dispatcher
        )
}
