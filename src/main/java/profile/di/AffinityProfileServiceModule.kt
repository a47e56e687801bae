/*
 * Registers and retrieves the affinity profile service. The factory hands construction to a
 * LazyServiceProvider keyed on ProfileApi. When the builder runs, Moshi is resolved from its
 * Provider at that point, and the UserIdProvider captured at factory time is passed through.
 * getAffinityProfileService looks up the finished instance in the client's service map by its
 * class.
 */
package profile.di

import retrofit2.Retrofit
import javax.inject.Provider
import com.squareup.moshi.Moshi
import com.aa.swipe.network.domains.profile.service.AffinityProfileService
import com.aa.swipe.network.id.UserIdProvider
import com.aa.swipe.network.retrofit.BaseApiRepository
import network.NetworkClient
import profileapi.ProfileApi
import services.LazyServiceProvider
import services.ServiceProvider

object AffinityProfileServiceModule {

    /**
     * userIdProvider is taken directly rather than through a Provider, so the lambda captures this
     * same instance and hands it to the service it builds.
     */
    fun provideAffinityProfileServiceFactory(
        userIdProvider: UserIdProvider,
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>
    ): ServiceProvider<*> =
        LazyServiceProvider(retrofit, ProfileApi::class.java) {
            buildAffinityProfileService(moshi, userIdProvider, it)
        }

    @JvmStatic
    fun buildAffinityProfileService(
        moshi: Provider<Moshi>,
        userIdProvider: UserIdProvider,
        retrofit: Provider<ProfileApi>
    ): BaseApiRepository<*> =
        AffinityProfileService(retrofit, moshi.get(), userIdProvider)

    fun getAffinityProfileService(networkClient: NetworkClient): AffinityProfileService {
        val value = networkClient.services.value
        // A missing key throws instead of returning null. Callers must only ask once the client's
        // services contain this entry.
        if (!value.containsKey(AffinityProfileService::class.java)) {
            throw IllegalStateException("${AffinityProfileService::class.java.simpleName} is missing.")
        }

        return value[AffinityProfileService::class.java] as AffinityProfileService
    }
}
