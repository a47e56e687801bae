/*
 * Wires a LazyServiceProvider for RetrofitService, whose lambda builds a RetrofitApiRepository
 * from the Retrofit provider it is given and the Moshi provider.
 */
package app.network

import javax.inject.Provider
import com.squareup.moshi.Moshi
import com.aa.swipe.network.retrofit.BaseApiRepository
import repository.RetrofitApiRepository
import retrofit2.Retrofit
import service.RetrofitService
import services.LazyServiceProvider
import services.ServiceProvider

object RetrofitModule {
    fun provideServiceFactory(
        moshi: Provider<Moshi>,
        retrofit: Provider<Retrofit>
    ): ServiceProvider<*> {
        return LazyServiceProvider(retrofit, RetrofitService::class.java) {
            createCallAdapter(moshi, it)
        }
    }

    fun createCallAdapter(moshi: Provider<Moshi>, retrofitProvider: Provider<Retrofit>): BaseApiRepository<*> {
        // Moshi is taken with get() each time a repository is built, while the Retrofit provider
        // is passed on unresolved.
        return RetrofitApiRepository(retrofitProvider, moshi.get())
    }
}
