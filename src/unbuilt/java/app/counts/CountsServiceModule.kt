package app.counts

import Oj.x_2
import Pi.a_2
import app.countsapi.CountsApi
import app.network.NetworkClient
import app.services.LazyServiceProvider
import app.services.ServiceProvider
import bi.t_2
import com.aa.swipe.network.domains.counts.service.CountsService
import com.aa.swipe.network.retrofit.BaseApiRepository

object CountsServiceModule {
    /**
     * The counts service is created on first request, not when the factory is registered.
     */
    fun provideCountsServiceFactory(moshi: a_2<t_2>, retrofit: a_2<x_2>): ServiceProvider<*> =
        LazyServiceProvider(retrofit, CountsApi::class.java) { s: a_2<x_2> -> createCountsService(moshi, s) }

    fun createCountsService(
        moshi: a_2<t_2>,
        retrofit: a_2<x_2>
    ): BaseApiRepository = CountsService(retrofit, moshi.get())

    fun getCountsService(networkClient: NetworkClient): CountsService {
        val services = networkClient.services.value
        // Throws IllegalStateException naming the service when it is not registered.
        check(services.containsKey(CountsService::class.java)) { "${CountsService::class.java.simpleName} is missing." }
        // The map is keyed by class, so the cast matches the key checked above.
        return services[CountsService::class.java] as CountsService
    }
}
