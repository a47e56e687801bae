/*
 * Supplies a lazy service provider for the client configuration API. Its factory lambda builds the
 * service from the created API and calls moshi.get() inside that lambda.
 */
package app.di.network

import retrofit2.Retrofit
import javax.inject.Provider
import remote.ClientConfigurationApi
import com.squareup.moshi.Moshi
import com.aa.swipe.network.domains.infrastructure.service.ClientConfigurationService
import services.LazyServiceProvider
import services.ServiceProvider

object ServiceModule {

    fun provideService(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>,
    ): ServiceProvider<*> = LazyServiceProvider(retrofit, ClientConfigurationApi::class.java) { ClientConfigurationService(it, moshi.get()) }
}
