package com.lorvobex.coe.profiletransfer.piertopier.data.device

import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CompanionAssetsRepository
import java.nio.file.Path

/** A companion ad's assets are the folder of the web app it names, complete by that folder's manifest. */
class CompanionAssetsRepositoryImplementation(
    private val manifestAuditor: LocalWebAppManifestAuditor,
) : CompanionAssetsRepository {
    override fun extractCompanionAssets(webAppPath: Path, assets: String): CompanionAssetsRepository.ExtractCompanionAssetsResponse {
        val path = webAppPath.resolve(assets).normalize()
        return if (path.startsWith(webAppPath) && manifestAuditor.hasCompleteManifest(path)) {
            CompanionAssetsRepository.ExtractCompanionAssetsResponse.Success(path)
        } else {
            CompanionAssetsRepository.ExtractCompanionAssetsResponse.Fail
        }
    }
}
