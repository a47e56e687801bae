package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebProfile
import com.lorvobex.coe.profiletransfer.piertopier.data.web.startTrasfer.dto.WebStartTransferResponse
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.type.PresentationSource
import java.util.UUID

interface StartTransferUseCase {
    suspend operator fun invoke(decisionId: UUID, profile: WebProfile, presentationSource: PresentationSource): Response

    sealed interface Response {
        /** The transfer is started and waits for its gaps to be answered. */
        data class Success(val inProgress: WebStartTransferResponse) : Response
        object NoToken : Response
        object Fail : Response
    }
}
