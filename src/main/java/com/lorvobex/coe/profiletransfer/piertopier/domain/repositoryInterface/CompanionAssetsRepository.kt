package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import java.nio.file.Path

/** The companion ad's part of an unpacked web app. */
interface CompanionAssetsRepository {
    fun extractCompanionAssets(webAppPath: Path, assets: String): ExtractCompanionAssetsResponse

    sealed interface ExtractCompanionAssetsResponse {
        data class Success(val path: Path) : ExtractCompanionAssetsResponse
        object Fail : ExtractCompanionAssetsResponse
    }
}
