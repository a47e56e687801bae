/*
 * Registers ProfileService behind a lazy provider keyed on the AccountApi interface, and reads it
 * back from the network client. The builder pulls Moshi from its Provider only when the lazy
 * provider invokes it. getProfileService looks up the stored instance by class.
 */
package profile.di

import retrofit2.Retrofit
import javax.inject.Provider
import com.squareup.moshi.Moshi
import com.aa.swipe.network.domains.profile.service.ProfileService
import com.aa.swipe.network.retrofit.BaseApiRepository
import network.NetworkClient
import profileapi.AccountApi
import services.LazyServiceProvider
import services.ServiceProvider

object ProfileServiceModule {

    fun provideProfileServiceFactory(moshi: Provider<Moshi>, retrofit: Provider<Retrofit>): ServiceProvider<*> =
        LazyServiceProvider(retrofit, AccountApi::class.java) {
            buildProfileService(moshi, it)
        }

    @JvmStatic
    fun buildProfileService(moshi: Provider<Moshi>, retrofit: Provider<AccountApi>): BaseApiRepository<*> =
        ProfileService(retrofit, moshi.get())

    fun getProfileService(networkClient: NetworkClient): ProfileService {
        val value = networkClient.services.value
        // Throws an IllegalStateException naming ProfileService when the service map lacks that
        // key. Otherwise the stored value is cast to ProfileService.
        if (!value.containsKey(ProfileService::class.java)) {
            throw IllegalStateException("${ProfileService::class.java.simpleName} is missing.")
        }

        return value[ProfileService::class.java] as ProfileService
    }
}
