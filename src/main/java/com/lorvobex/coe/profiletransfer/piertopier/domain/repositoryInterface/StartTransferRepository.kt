/*
 * Starts a transfer with the transfer service from everything a decision has gathered: the token,
 * the decision itself, both sets of factors and where the offer was shown.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface

import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebStartTransferResponse
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainAccessToken
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGeneralFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainSensitiveFactors
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource

interface StartTransferRepository {
    /**
     * Unlike decide, start takes the sensitive factors as non-null, so a caller must have them
     * before it starts a transfer.
     */
    suspend fun start(
        accessToken: DomainAccessToken,
        decision: DomainTransferDecision,
        generalFactors: DomainGeneralFactors,
        sensitiveFactors: DomainSensitiveFactors,
        presentationSource: PresentationSource,
    ): Response

    sealed interface Response {
        /**
         * Carries the web layer's response type as it stands, not a domain model.
         */
        data class Started(val inProgress: WebStartTransferResponse) : Response
        object Fail : Response
    }
}
