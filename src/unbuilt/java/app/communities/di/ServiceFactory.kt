/*
 * Gives the whole app one shared, lazily built service provider for CommunitiesApi, created from a
 * Retrofit provider.
 */
package app.communities.di

import javax.inject.Provider
import app.communities.api.CommunitiesApi
import services.LazyServiceProvider
import services.ServiceProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ServiceFactory {

    @Provides
    @Singleton
    fun createServiceAdapter(retrofit: @JvmSuppressWildcards Provider<Retrofit>): ServiceProvider<*> {
        // The adapter never supplies a replacement repository.
        return LazyServiceProvider(retrofit, CommunitiesApi::class.java, adapter = {
            null
        })
    }
}
