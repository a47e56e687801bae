package services

/**
 * Builds one backend service wrapper for the [network.NetworkClient]'s service map, keyed by the
 * wrapper's class.
 */
interface ServiceProvider<T : Any> {
    fun create(): T?
}
