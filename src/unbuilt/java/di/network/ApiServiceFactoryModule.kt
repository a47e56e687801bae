package di.network

import retrofit2.Retrofit
import javax.inject.Provider
import apiclient.RetrofitNetworkClient
import apiservice.ApiService
import com.squareup.moshi.Moshi
import services.LazyServiceProvider
import services.ServiceProvider

/**
 * Supplies a service factory that builds the API client lazily from the given providers.
 */
object ApiServiceFactoryModule {

    /**
     * moshi.get() runs only inside the lambda, so Moshi is resolved when the client is built, not
     * here.
     */
    fun createServiceFactory(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>,
    ): ServiceProvider<*> = LazyServiceProvider(
        retrofit,
        ApiService::class.java,
        { RetrofitNetworkClient(it, moshi.get()) }
    )
}
