package app.di.network

import Oj.x_2
import Pi.a_2
import api.ClientConfigurationApi
import bi.t_2
import com.aa.swipe.network.domains.infrastructure.service.ClientConfigurationService
import services.LazyServiceProvider
import services.ServiceProvider

object ServiceModule {

    /**
     * moshi.get() runs only inside the factory lambda, when the service is created, not here.
     */
    fun provideService(
        moshi: a_2<t_2>,
        retrofit: a_2<x_2>,
    ): ServiceProvider<*> = LazyServiceProvider(retrofit, ClientConfigurationApi::class.java) { ClientConfigurationService(it, moshi.get()) }
}
