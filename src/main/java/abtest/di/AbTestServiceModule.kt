/*
 * Wires the A/B test service into the network layer. provideAbTestServiceFactory registers a
 * LazyServiceProvider keyed on the ABTestApi interface. When that provider runs the builder, it
 * creates an AbTestService and takes Moshi from its Provider at that moment. getAbTestService
 * reads the built instance back from the client's service map by class key.
 */
package abtest.di

import retrofit2.Retrofit
import javax.inject.Provider
import dalromex.ABTestApi
import com.squareup.moshi.Moshi
import com.aa.swipe.network.domains.dalromex.service.AbTestService
import com.aa.swipe.network.retrofit.BaseApiRepository
import network.NetworkClient
import services.LazyServiceProvider
import services.ServiceProvider

object AbTestServiceModule {
    fun provideAbTestServiceFactory(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>
    ): ServiceProvider<*> =
        LazyServiceProvider(retrofit, ABTestApi::class.java) {
            buildAbTestService(moshi, it)
        }

    @JvmStatic
    fun buildAbTestService(moshi: Provider<Moshi>, retrofit: Provider<ABTestApi>): BaseApiRepository<*> =
        AbTestService(retrofit, moshi.get())

    fun getAbTestService(networkClient: NetworkClient): AbTestService {
        val value = networkClient.services.value
        // The key check runs before the cast. An absent service therefore fails with an
        // IllegalStateException naming the class, instead of the cast failing on null.
        if (!value.containsKey(AbTestService::class.java)) {
            throw IllegalStateException("${AbTestService::class.java.simpleName} is missing.")
        }

        return value[AbTestService::class.java] as AbTestService
    }
}
