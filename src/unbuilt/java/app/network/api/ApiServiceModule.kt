package app.network.api

import Oj.x_2
import Pi.a_2
import api.ChannelApi
import bi.t_2
import provider.LazyServiceProvider
import provider.ServiceProvider
import service.ApiServiceImpl

object ApiServiceModule {

    /**
     * moshi.get() runs inside the factory lambda, not when this provider is constructed.
     */
    fun createServiceProvider(
        moshi: a_2<t_2>,
        retrofit: a_2<x_2>,
    ): ServiceProvider<*> =
        LazyServiceProvider(retrofit, ChannelApi::class.java) { ApiServiceImpl(it, moshi.get()) }

}
