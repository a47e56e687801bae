/*
 * Turns the service's remote settings into a DomainRemoteConfiguration and caches the last result
 * for one hour per pair of base URL and brand id. fetch() checks the brand configuration first,
 * then the cache, then the encryption mode. Only after those checks does it call
 * FetchRemoteConfigWebService. Each failure returns Fail and leaves the cache as it was.
 */
package com.lorvobex.coe.profiletransfer.piertopier.data.web.remoteConfig

import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionMode
import com.lorvobex.coe.profiletransfer.piertopier.data.web.cryptography.BodyEncryptionModeFactory
import com.lorvobex.coe.profiletransfer.piertopier.di.BrandConfigurationContainer
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainRemoteConfiguration
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.RemoteConfigurationRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.NowFactory
import java.time.Duration
import java.time.Instant

/** The configured brand's settings, asked of the service again after an hour. */
internal class RemoteConfigurationRepositoryImplementation(
    private val nowFactory: NowFactory,
    private val webService: FetchRemoteConfigWebService,
    private val brandConfigurationContainer: BrandConfigurationContainer,
    private val encryptionModeFactory: BodyEncryptionModeFactory,
) : RemoteConfigurationRepository {
    @Volatile private var cached: Pair<DomainRemoteConfiguration, Instant>? = null
    /**
     * Holds the base URL and brand id pair that the cached value belongs to. It is typed Any? and
     * compared with ==, which for a Pair compares both parts. So a new brand id on the same base
     * URL misses the cache.
     */
    @Volatile private var cachedBrand: Any? = null

    override suspend fun fetch(): RemoteConfigurationRepository.Response {
        val config = (brandConfigurationContainer.getConfig() as? BrandConfigurationContainer.GetResponse.Configured)?.config
            ?: return RemoteConfigurationRepository.Response.Fail
        val brandKey = config.baseUrl to config.brand.apiId
        // A cache hit returns before the encryption mode is read. A value fetched less than an
        // hour ago is therefore still returned while no KnownMode is available.
        cached?.takeIf { cachedBrand == brandKey && Duration.between(it.second, nowFactory.now()) < Duration.ofHours(1) }
            ?.let { return RemoteConfigurationRepository.Response.Success(it.first) }
        val mode = encryptionModeFactory.current()
        if (mode !is BodyEncryptionMode.KnownMode) return RemoteConfigurationRepository.Response.Fail
        val response = webService.fetchRemoteConfig(config.baseUrl, config.brand.apiId, mode) ?: return RemoteConfigurationRepository.Response.Fail
        // Only allowSensitive is carried over from the response.
        val configuration = DomainRemoteConfiguration(response.allowSensitive)
        // The brand key is written before the value it describes, and both writes happen only
        // after a successful fetch.
        cachedBrand = brandKey
        cached = configuration to nowFactory.now()
        return RemoteConfigurationRepository.Response.Success(configuration)
    }
}
