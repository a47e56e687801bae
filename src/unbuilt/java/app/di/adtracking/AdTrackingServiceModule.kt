/*
 * Creates the ad tracking service and registers it with a LazyServiceProvider that uses the
 * IgnoreAuthApi client type. The lazy provider calls createAdTrackingApi with the Retrofit
 * provider it passes in. getAdTrackingService later reads the built service from the network
 * client's service map and needs it to be present there already.
 */
package app.di.adtracking

import app.network.noauth.IgnoreAuthApi
import network.NetworkClient
import services.LazyServiceProvider
import services.ServiceProvider
import com.aa.swipe.network.domains.adtracking.service.AdTrackingService
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.squareup.moshi.Moshi
import javax.inject.Provider
import retrofit2.Retrofit

object AdTrackingServiceModule {
    fun createAdTrackingApi(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>,
    ): BaseApiRepository<*> {
        // Moshi is resolved now with get(), while Retrofit is passed on still as a Provider.
        return AdTrackingService(
            retrofit = retrofit,
            moshi = moshi.get(),
        )
    }

    fun provideAdTrackingServiceProvider(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>,
    ): ServiceProvider<*> {
        return LazyServiceProvider(
            retrofit = retrofit,
            clientType = IgnoreAuthApi::class.java,
        ) {
            createAdTrackingApi(
                moshi = moshi,
                retrofit = it,
            )
        }
    }

    fun getAdTrackingService(networkClient: NetworkClient): AdTrackingService {
        val services = networkClient.services.value
        if (services.containsKey(AdTrackingService::class.java)) {
            return services[AdTrackingService::class.java] as AdTrackingService
        }
        // Reached when the map has no entry for the class; the message names the missing service.
        throw IllegalStateException("${AdTrackingService::class.java.simpleName} is missing.")
    }
}
