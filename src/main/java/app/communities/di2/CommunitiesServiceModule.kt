/*
 * Builds a provider that creates CommunitiesService lazily from Retrofit and Moshi providers. It
 * also looks that service up in a network client's service map and fails when it is absent.
 */
package app.communities.di2

import app.communities.api.CommunitiesApi
import com.app.swipe.communities.network.service.CommunitiesService
import com.squareup.moshi.Moshi
import javax.inject.Provider
import network.NetworkClient
import services.LazyServiceProvider
import services.ServiceProvider
import retrofit2.Retrofit

class CommunitiesServiceModule {
    fun createServiceProvider(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>
    ): ServiceProvider<*> {
        // moshi.get() runs inside the lambda, so Moshi is resolved only when the lambda is invoked
        // with its argument.
        return LazyServiceProvider(retrofit, CommunitiesApi::class.java) {
            CommunitiesService(it, moshi.get())
        }
    }

    fun getCommunitiesService(networkClient: NetworkClient): CommunitiesService {
        val services = networkClient.services.value
        if (services.containsKey(CommunitiesService::class.java)) {
            return services.get(CommunitiesService::class.java) as CommunitiesService
        } else {
            // A missing entry is an error whose message names the class, for example
            // "CommunitiesService is missing.".
            throw IllegalStateException(
                CommunitiesService::class.java.getSimpleName() + " is missing."
            )
        }
    }
}
