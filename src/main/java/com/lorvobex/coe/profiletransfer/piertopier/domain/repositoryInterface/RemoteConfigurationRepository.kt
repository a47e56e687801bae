/*
 * Fetches the configuration with no arguments and returns it wrapped in Success, or else a bare
 * Fail. CaptureRemoteConfiguration ends the decision chain on Fail.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainRemoteConfiguration

/** The transfer service's settings for the configured brand. */
interface RemoteConfigurationRepository {
    suspend fun fetch(): Response

    sealed interface Response {
        data class Success(val configuration: DomainRemoteConfiguration) : Response
        object Fail : Response
    }
}
