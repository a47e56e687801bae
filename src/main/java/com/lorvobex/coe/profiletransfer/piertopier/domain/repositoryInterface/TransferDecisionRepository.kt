/*
 * Asks the transfer service for a decision from the token and the factors, optionally limited to
 * one brand. A refusal comes back as NotEligible and an error as Fail.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.Brand
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainSensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision

/** Asks the transfer service whether the user may transfer the profile. */
interface TransferDecisionRepository {
    /**
     * sensitiveFactors is null when they were not allowed or the host had none, and requiredBrand
     * is null when no brand is required. MakeDecision passes both on as captured.
     */
    suspend fun decide(
        accessToken: DomainAccessToken,
        generalFactors: DomainGeneralFactors,
        sensitiveFactors: DomainSensitiveFactors?,
        requiredBrand: Brand?,
    ): Response

    sealed interface Response {
        data class Decided(val decision: DomainTransferDecision) : Response
        object NotEligible : Response
        object Fail : Response
    }
}
