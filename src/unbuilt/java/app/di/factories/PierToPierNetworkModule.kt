/*
 * Factory functions that build the pier-to-pier network pieces: a service from Moshi and Retrofit
 * providers, a lazy service provider keyed to PierToPierApi, the two factor mappers, a JSON
 * adapter, and a repository that combines service, network source and mappers.
 * providePierToPierService does not build the service; it looks it up in the NetworkClient's
 * service map.
 */
package app.di.factories

import api.PierToPierApi
import retrofit2.Retrofit
import network.NetworkClient
import javax.inject.Provider
import json.JsonAdapter
import com.squareup.moshi.Moshi
import com.aa.swipe.network.retrofit.BaseApiRepository
import com.aa.swipe.piertopier.network.moshi.TransferDecisionFactorsResponseAdapter
import com.aa.swipe.piertopier.network.service.PierToPierService
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepository2
import com.aa.swipe.piertopier.repos.piertopier.PierToPierRepositoryImpl
import services.LazyServiceProvider
import services.ServiceProvider
import profile.mapping.GeneralFactorsMapper
import profile.mapping.GeneralFactorsMapperImpl
import profile.mapping.SensitiveFactorsMapper
import profile.mapping.SensitiveFactorsMapperImpl

class PierToPierNetworkModule {

    /**
     * moshi.get() is resolved when the service is built, while the Retrofit provider is handed on
     * unresolved.
     */
    fun createPierService(moshi: Provider<Moshi>, it: Provider<Retrofit>): BaseApiRepository<*> {
        return PierToPierService(it, moshi.get())
    }

    fun providePierToPierRepository(pierService: PierToPierService, networkSource: PierToPierRepository, generalTranslator: GeneralFactorsMapper, sensitiveTranslator: SensitiveFactorsMapper): PierToPierRepository2 {
        return PierToPierRepositoryImpl(
                pierService = pierService,
                networkSource = networkSource,
                generalTranslator = generalTranslator,
                sensitiveTranslator = sensitiveTranslator
        )
    }
    fun provideGeneralTranslator(): GeneralFactorsMapper {
        return GeneralFactorsMapperImpl()
    }

    /**
     * The lambda's retrofit parameter shadows the outer one, so createPierService receives the
     * provider LazyServiceProvider passes to the lambda, not this function's argument.
     */
    fun provideServiceFactory(moshi: Provider<Moshi>, retrofit: Provider<Retrofit>): ServiceProvider<*> =
            LazyServiceProvider(retrofit, PierToPierApi::class.java) { retrofit ->
                createPierService(moshi, retrofit)
            }

    fun providePierToPierService(networkClient: NetworkClient): PierToPierService {
        // When the map has no PierToPierService key, this throws IllegalStateException with the
        // class's simple name, so the lookup and cast below run only when an entry exists.
        val services = networkClient.services.value
        if (!services.containsKey(PierToPierService::class.java)) {
            throw IllegalStateException("${PierToPierService::class.java.simpleName} is missing.")
        }
        return services[PierToPierService::class.java] as PierToPierService
    }

    // Translators
    fun provideSensitiveTranslator(): SensitiveFactorsMapper {
        return SensitiveFactorsMapperImpl()
    }

    // Adapters
    fun provideTransferDecisionAdapter(): JsonAdapter<*> {
        return TransferDecisionFactorsResponseAdapter()
    }

}
