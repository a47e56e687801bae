package network

import app.network.config.NetworkConfigUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.Dispatcher
import services.ServiceProvider

/**
 * Holds the backend service wrappers, keyed by their class. [services] is filled from the
 * providers when the client is built; [ready] turns true once it is.
 */
class NetworkClient(
    private val serviceProviders: List<ServiceProvider<*>>,
    private val networkConfigUpdater: NetworkConfigUpdater,
    private val dispatcher: Dispatcher,
) {
    private val _services = MutableStateFlow<Map<Class<*>, Any>>(emptyMap())
    val services: StateFlow<Map<Class<*>, Any>> = _services

    private val _ready = MutableStateFlow(false)
    val ready: StateFlow<Boolean> = _ready

    init {
        _services.value = serviceProviders.mapNotNull { it.create() }.associateBy { it.javaClass }
        _ready.value = true
    }
}
