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

    override suspend fun fetch(): RemoteConfigurationRepository.Response {
        cached?.takeIf { Duration.between(it.second, nowFactory.now()) < Duration.ofHours(1) }
            ?.let { return RemoteConfigurationRepository.Response.Success(it.first) }
        val config = (brandConfigurationContainer.getConfig() as? BrandConfigurationContainer.GetResponse.Configured)?.config
        val mode = encryptionModeFactory.current()
        if (config == null || mode !is BodyEncryptionMode.KnownMode) return RemoteConfigurationRepository.Response.Fail
        val response = webService.fetchRemoteConfig(config.baseUrl, config.brand.apiId, mode) ?: return RemoteConfigurationRepository.Response.Fail
        val configuration = DomainRemoteConfiguration(response.allowSensitive)
        cached = configuration to nowFactory.now()
        return RemoteConfigurationRepository.Response.Success(configuration)
    }
}
