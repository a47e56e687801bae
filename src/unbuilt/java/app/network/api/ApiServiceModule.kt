/*
 * Builds a LazyServiceProvider for ChannelApi from the Retrofit provider. moshi.get() runs only
 * inside the factory lambda, so Moshi is fetched when that lambda runs and not when the provider
 * is created.
 */
package app.network.api

import retrofit2.Retrofit
import javax.inject.Provider
import api.ChannelApi
import com.squareup.moshi.Moshi
import services.LazyServiceProvider
import services.ServiceProvider
import service.ApiServiceImpl

object ApiServiceModule {

    fun createServiceProvider(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>,
    ): ServiceProvider<*> =
        LazyServiceProvider(retrofit, ChannelApi::class.java) { ApiServiceImpl(it, moshi.get()) }

}
