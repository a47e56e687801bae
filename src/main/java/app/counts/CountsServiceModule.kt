/*
 * Wires up the counts service in two ways: a lazy factory that builds CountsService from a
 * CountsApi provider, and a lookup that fetches an already-registered CountsService from the
 * network client's service map.
 */
package app.counts

import retrofit2.Retrofit
import javax.inject.Provider
import app.countsapi.CountsApi
import network.NetworkClient
import services.LazyServiceProvider
import services.ServiceProvider
import com.squareup.moshi.Moshi
import com.aa.swipe.network.domains.counts.service.CountsService
import com.aa.swipe.network.retrofit.BaseApiRepository

object CountsServiceModule {
    /**
     * The lambda receives the CountsApi provider from LazyServiceProvider, and moshi.get() runs
     * only when that lambda is invoked.
     */
    fun provideCountsServiceFactory(moshi: Provider<Moshi>, retrofit: Provider<Retrofit>): ServiceProvider<*> =
        LazyServiceProvider(retrofit, CountsApi::class.java) { s: Provider<CountsApi> -> createCountsService(moshi, s) }

    fun createCountsService(
        moshi: Provider<Moshi>,
        retrofit: Provider<CountsApi>
    ): BaseApiRepository<*> = CountsService(retrofit, moshi.get())

    fun getCountsService(networkClient: NetworkClient): CountsService {
        val services = networkClient.services.value
        // An absent entry throws IllegalStateException naming the class, so the cast below only
        // runs once the key is present.
        check(services.containsKey(CountsService::class.java)) { "${CountsService::class.java.simpleName} is missing." }
        return services[CountsService::class.java] as CountsService
    }
}
