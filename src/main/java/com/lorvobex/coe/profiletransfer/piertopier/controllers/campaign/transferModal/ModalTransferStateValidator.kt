/*
 * Declares how a transfer state is checked before the modal is shown: the result carries a
 * DomainTransferModal or a DomainTransferCompanion, or is Invalid when neither can be shown.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.campaign.transferModal

import com.lorvobex.coe.profiletransfer.piertopier.TransferState
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferCompanion
import com.lorvobex.coe.profiletransfer.piertopier.domain.entity.model.DomainTransferModal

interface ModalTransferStateValidator {
    fun validateStateForModal(state: TransferState): ValidatorResponse

    sealed interface ValidatorResponse {
        data class ValidModal(val domainTransferModal: DomainTransferModal): ValidatorResponse
        data class ValidCompanion(val domainTransferCompanion: DomainTransferCompanion): ValidatorResponse
        /**
         * A single shared instance, so callers match it with is or by identity.
         */
        object Invalid: ValidatorResponse
    }
}
