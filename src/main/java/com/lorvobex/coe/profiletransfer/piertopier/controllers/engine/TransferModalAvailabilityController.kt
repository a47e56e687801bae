/*
 * Turns the current modal, if there is one, into an availability result for the host, copying the
 * decision's fields onto a new state.
 */
package com.lorvobex.coe.profiletransfer.piertopier.controllers.engine

import com.lorvobex.coe.profiletransfer.piertopier.TransferModalAvailability
import com.lorvobex.coe.profiletransfer.piertopier.TransferModalState
import com.lorvobex.coe.profiletransfer.piertopier.domain.useCase.FetchCurrentTransferModalUseCase
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory

/** The modal decided for the current user, as a state the host can show, while it has not been shown. */
class TransferModalAvailabilityController(
    private val fetchCurrentTransferModalUseCase: FetchCurrentTransferModalUseCase,
    private val uuidFactory: UuidFactory,
) {
    fun transferModalAvailable(): TransferModalAvailability {
        // If the use case returns no modal, the result is Unavailable; nothing else is checked
        // here.
        val modal = fetchCurrentTransferModalUseCase() ?: return TransferModalAvailability.Unavailable
        return TransferModalAvailability.Available(
            TransferModalState().apply {
                transferModal = modal
                // Each call creates a new transfer id, so two calls for the same modal give two
                // states with different transfer ids.
                transferId = uuidFactory.create()
                decisionId = modal.decision.decisionId
                // variantId is stored as text, while decisionId is copied with its own type.
                variantId = modal.decision.variantId.toString()
                targetBrandDescription = modal.decision.brandDescription
                campaignDescription = modal.decision.campaignDescription
            },
        )
    }
}
