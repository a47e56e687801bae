package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebStartTransferResponse
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferDecision

interface StartTransferUseCase {
    suspend operator fun invoke(decision: DomainTransferDecision): Response

    sealed interface Response {
        /** The transfer is started and waits for its gaps to be answered. */
        data class Success(val inProgress: WebStartTransferResponse) : Response
        object NoToken : Response
        object Fail : Response
    }
}
