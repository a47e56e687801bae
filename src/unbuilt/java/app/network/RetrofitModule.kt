package app.network

import Pi.a_2
import bi.t_2
import com.aa.swipe.network.retrofit.BaseApiRepository
import repository.RetrofitApiRepository
import retrofit2.Retrofit
import service.RetrofitService
import serviceprovider.LazyServiceProvider
import serviceprovider.ServiceProvider

object RetrofitModule {
    fun provideServiceFactory(
        moshi: a_2<t_2>,
        retrofit: a_2<Retrofit>
    ): ServiceProvider<*> {
        // The lambda receives the Retrofit provider and builds the repository from it.
        return LazyServiceProvider(retrofit, RetrofitService::class.java) {
            createCallAdapter(moshi, it)
        }
    }

    fun createCallAdapter(moshi: a_2<t_2>, retrofitProvider: a_2<Retrofit>): BaseApiRepository {
        // moshi is resolved here via get(), while the Retrofit provider is handed on unresolved.
        return RetrofitApiRepository(retrofitProvider, moshi.get())
    }
}
