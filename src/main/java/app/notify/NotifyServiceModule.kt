package app.notify

import retrofit2.Retrofit
import javax.inject.Provider
import com.squareup.moshi.Moshi
import com.aa.swipe.network.domains.notify.service.NotifyRepository
import com.aa.swipe.network.retrofit.BaseApiRepository
import network.NetworkClient
import notifications.api.NotificationSettingsApi
import services.LazyServiceProvider
import services.ServiceProvider

/**
 * Module for providing NotifyRepository instances.
 */
object NotifyServiceModule {
    
    /**
     * Creates a lazy service provider for NotifyRepository.
     * 
     * @param moshi Provider of the Moshi instance
     * @param retrofit Provider of the Retrofit instance
     * @return ServiceProvider for NotifyRepository
     */
    fun provideNotifyServiceFactory(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>
    ): ServiceProvider<*> = LazyServiceProvider(
        retrofit,
        NotificationSettingsApi::class.java,
        { api ->
            buildNotifyService(moshi, api)
        }
    )
    
    /**
     * Builds a NotifyRepository instance.
     * 
     * @param moshiProvider Provider of the Moshi instance
     * @param api Provider of the notification settings API
     * @return Configured NotifyRepository instance
     */
    private fun buildNotifyService(
        moshiProvider: Provider<Moshi>,
        api: Provider<NotificationSettingsApi>
    ): BaseApiRepository<*> = NotifyRepository(
        api,
        moshiProvider.get()
    )
    
    /**
     * Retrieves the notify service from a network client.
     * 
     * @param networkClient The network client to retrieve the service from
     * @return NotifyRepository instance
     * @throws IllegalStateException if service is not registered
     */
    fun getNotifyService(networkClient: NetworkClient): NotifyRepository {
        // Services are keyed by class, so this is one lookup in the current map value.
        val services = networkClient.services.value
        val key = NotifyRepository::class.java
        
        // Fails with the class name instead of a null-cast error.
        if (!services.containsKey(key)) {
            throw IllegalStateException("${key.simpleName} is missing.")
        }
        
        // Throws ClassCastException if another type is stored under this key.
        return services[key] as NotifyRepository
    }
}
