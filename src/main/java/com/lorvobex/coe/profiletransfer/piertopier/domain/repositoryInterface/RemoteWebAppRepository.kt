package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.utils.io.AndroidTempDirectory

/** Fetches a decision's web app and unpacks it into a temporary directory. */
interface RemoteWebAppRepository {
    suspend fun retrieveWebAssets(decision: DomainTransferDecision): GetResponse

    sealed interface GetResponse {
        data class Success(val assetsLocation: AndroidTempDirectory) : GetResponse
        data class Error(val error: kotlin.Error) : GetResponse
    }
}
