package app.network.socialplaybook

import retrofit2.Retrofit
import javax.inject.Provider
import services.LazyServiceProvider
import services.ServiceProvider
import app.network.socialplaybook.api.SocialPlaybookApi
import app.network.socialplaybook.service.SocialPlaybookService
import com.squareup.moshi.Moshi
import com.aa.swipe.network.retrofit.BaseApiRepository

/**
 * A dependency injection module for providing instances of the API service.
 */
object ApiProviderModule {
    /**
     * Provides a factory for creating instances of the API service.
     *
     * @param moshi A provider of the Moshi instance.
     * @param retrofit A provider of the Retrofit instance.
     * @return A [ServiceProvider] for the API service.
     */
    fun createApiServiceFactory(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>
    ): ServiceProvider<*> =
        LazyServiceProvider(retrofit, SocialPlaybookApi::class.java) { createApiService(moshi, it) }

    /**
     * Creates an instance of the api service using the provided dependencies.
     *
     * @param moshi A provider of the Moshi instance for JSON serialization/deserialization.
     * @param retrofit A provider of the Retrofit instance for making network requests.
     * @return The created service instance.
     */
    private fun createApiService(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>
    ): BaseApiRepository<*> =
        SocialPlaybookService(retrofit, moshi.get())

}
