package di.network

import Oj.x_2
import Pi.a_2
import apiclient.RetrofitNetworkClient
import apiservice.ApiService
import bi.t_2
import serviceproviders.LazyServiceProvider
import serviceproviders.ServiceProvider

/**
 * Supplies a service factory that builds the API client lazily from the given providers.
 */
object ApiServiceFactoryModule {

    /**
     * moshi.get() runs only inside the lambda, so Moshi is resolved when the client is built, not
     * here.
     */
    fun createServiceFactory(
        moshi: a_2<t_2>,
        retrofit: a_2<x_2>,
    ): ServiceProvider<*> = LazyServiceProvider(
        retrofit,
        ApiService::class.java,
        { RetrofitNetworkClient(it, moshi.get()) }
    )
}
