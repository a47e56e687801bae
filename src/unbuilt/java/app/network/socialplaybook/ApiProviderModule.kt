package app.network.socialplaybook

import Oj.x_2
import Pi.a_2
import app.network.provider.LazyServiceProvider
import app.network.provider.ServiceProvider
import app.network.socialplaybook.api.SocialPlaybookApi
import app.network.socialplaybook.service.SocialPlaybookService
import bi.t_2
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
        moshi: a_2<t_2>,
        retrofit: a_2<x_2>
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
        moshi: a_2<t_2>,
        retrofit: a_2<x_2>
    ): BaseApiRepository =
        SocialPlaybookService(retrofit, moshi.get())

}
