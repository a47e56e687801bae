/*
 * Builds and looks up the privacy service. providePrivacyServiceFactory gives LazyServiceProvider
 * the Retrofit provider, the PrivacyConsentApi class and a lambda that passes the resulting API
 * provider to createPrivacyService. getPrivacyService later fetches the built PrivacyService from
 * the network client's service map, keyed by its class.
 */
package app.privacy.di

import retrofit2.Retrofit
import javax.inject.Provider
import android.content.Context
import com.squareup.moshi.Moshi
import com.aa.swipe.network.domains.privacy.service.PrivacyService
import com.aa.swipe.network.retrofit.BaseApiRepository
import network.NetworkClient
import privacy.api.PrivacyConsentApi
import services.LazyServiceProvider
import services.ServiceProvider

object PrivacyServiceModule {
    fun createPrivacyService(
        moshi: Provider<Moshi>,
        context: Context,
        service: Provider<PrivacyConsentApi>,
    ): BaseApiRepository<*> = PrivacyService(service, moshi.get(), context)

    fun providePrivacyServiceFactory(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>,
        context: Context,
    ): ServiceProvider<*> =
        LazyServiceProvider(retrofit, PrivacyConsentApi::class.java) { service ->
            createPrivacyService(moshi, context, service)
        }

    fun getPrivacyService(networkClient: NetworkClient): PrivacyService {
        @Suppress("UNCHECKED_CAST")
        val repositoryMap = networkClient.services.value as Map<Class<*>, Any>
        // Throws IllegalStateException naming PrivacyService when no entry exists, instead of
        // leaving the cast below to fail on a null lookup.
        if (!repositoryMap.containsKey(PrivacyService::class.java)) {
            throw IllegalStateException("${PrivacyService::class.java.simpleName} is missing.")
        }
        return repositoryMap[PrivacyService::class.java] as PrivacyService
    }
}
