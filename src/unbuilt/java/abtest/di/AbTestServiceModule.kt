package abtest.di

import Oj.x_2
import Pi.a_2
import dalromex.ABTestApi
import bi.t_2
import com.aa.swipe.network.domains.dalromex.service.AbTestService
import com.aa.swipe.network.retrofit.BaseApiRepository
import networkclient.NetworkClient
import serviceprovider.LazyServiceProvider
import serviceprovider.ServiceProvider

object AbTestServiceModule {
    fun provideAbTestServiceFactory(
        moshi: a_2<t_2>,
        retrofit: a_2<x_2>
    ): ServiceProvider<*> =
        LazyServiceProvider<BaseApiRepository>(retrofit, ABTestApi::class.java) {
            // moshi is resolved inside the builder, so it is read only when the builder runs, not
            // when the factory is created.
            buildAbTestService(moshi, it)
        }

    @JvmStatic
    fun buildAbTestService(moshi: a_2<t_2>, retrofit: a_2<x_2>): BaseApiRepository =
        AbTestService(retrofit, moshi.get())

    fun getAbTestService(networkClient: NetworkClient): AbTestService {
        val value = networkClient.serviceMap().value
        if (!value.containsKey(AbTestService::class.java)) {
            // Services are keyed by their concrete class. A missing entry fails here with the
            // class name, so the cast below is never reached with an absent key.
            throw IllegalStateException("${AbTestService::class.java.simpleName} is missing.")
        }

        return value[AbTestService::class.java] as AbTestService
    }
}
