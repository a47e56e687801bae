/*
 * Wires the analytics service into the network layer. provideServiceFactory registers a lazy
 * provider that builds an AnalyticsService from the AnalyticsEventsApi and Moshi, and
 * getAnalyticsService later looks that service up by class in the network client's service map.
 */
package app.network.di

import retrofit2.Retrofit
import javax.inject.Provider
import app.analytics.api.AnalyticsEventsApi
import com.squareup.moshi.Moshi
import com.aa.swipe.network.domains.analytics.service.AnalyticsService
import com.aa.swipe.network.retrofit.BaseApiRepository
import network.NetworkClient
import services.LazyServiceProvider
import services.ServiceProvider

object AnalyticsModule {

    fun provideServiceFactory(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>
    ): ServiceProvider<*> = LazyServiceProvider(retrofit, AnalyticsEventsApi::class.java) { retrofit ->
        createAnalyticsService(moshi, retrofit)
    }

    private fun createAnalyticsService(moshi: Provider<Moshi>, retrofit: Provider<AnalyticsEventsApi>): BaseApiRepository<*> {
        return AnalyticsService(retrofit, moshi.get())
    }

    fun getAnalyticsService(networkClient: NetworkClient): AnalyticsService {
        val services = networkClient.services
        @Suppress("UNCHECKED_CAST")
        val servicesMap = services.value as Map<Class<*>, BaseApiRepository<*>>
        // Fails fast, naming the missing class, when the service was never registered, instead of
        // letting the cast below fail on null.
        if (!servicesMap.containsKey(AnalyticsService::class.java)) {
            throw IllegalStateException(AnalyticsService::class.java.simpleName + " is missing.")
        }
        return servicesMap[AnalyticsService::class.java] as AnalyticsService
    }
}
