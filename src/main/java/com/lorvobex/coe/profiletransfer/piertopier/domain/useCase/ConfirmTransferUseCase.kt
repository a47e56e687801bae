/*
 * Declares the confirm contract and its four outcomes: confirmation data, a transfer already made,
 * no access token, or any other failure.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainGapCapture
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferConfirmation

interface ConfirmTransferUseCase {
    suspend operator fun invoke(gap: DomainGapCapture): Response

    sealed interface Response {
        data class Transferred(val confirmation: DomainTransferConfirmation) : Response
        object AlreadyTransferred : Response
        object NoToken : Response
        object Fail : Response
    }
}
