package services

import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Builds a service wrapper over the Retrofit interface [clientType]. The interface is created from
 * [retrofit] only on its first use and then kept.
 */
class LazyServiceProvider<A : Any, T : Any>(
    private val retrofit: Provider<Retrofit>,
    private val clientType: Class<A>,
    private val adapter: (Provider<A>) -> T?,
) : ServiceProvider<T> {
    private val api: A by lazy { retrofit.get().create(clientType) }

    override fun create(): T? = adapter(Provider { api })
}
