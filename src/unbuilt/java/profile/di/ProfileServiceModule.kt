package profile.di

import Oj.x_2
import Pi.a_2
import bi.t_2
import com.aa.swipe.network.domains.profile.service.ProfileService
import com.aa.swipe.network.retrofit.BaseApiRepository
import networkclient.NetworkClient
import profileapi.AccountApi
import serviceprovider.LazyServiceProvider
import serviceprovider.ServiceProvider

object ProfileServiceModule {

    fun provideProfileServiceFactory(moshi: a_2<t_2>, retrofit: a_2<x_2>): ServiceProvider<*> =
        LazyServiceProvider<BaseApiRepository>(retrofit, AccountApi::class.java) {
            buildProfileService(moshi, it)
        }

    @JvmStatic
    fun buildProfileService(moshi: a_2<t_2>, retrofit: a_2<x_2>): BaseApiRepository =
        ProfileService(retrofit, moshi.get())

    fun getProfileService(networkClient: NetworkClient): ProfileService {
        val value = networkClient.serviceMap().value
        // A missing registration throws with the class name instead of failing later in the cast.
        if (!value.containsKey(ProfileService::class.java)) {
            throw IllegalStateException("${ProfileService::class.java.simpleName} is missing.")
        }

        return value[ProfileService::class.java] as ProfileService
    }
}
