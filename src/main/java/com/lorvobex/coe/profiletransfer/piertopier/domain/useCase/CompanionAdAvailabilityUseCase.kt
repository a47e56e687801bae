/*
 * Looks up the companion ad for the current user context and wraps it in a new
 * TransferCompanionAdState, setting the ad and a fresh transfer id on it.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.useCase

import com.lorvobex.coe.profiletransfer.piertopier.TransferCompanionAdState
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentCompanionAdRepository
import com.lorvobex.coe.profiletransfer.piertopier.domain.repositoryInterface.CurrentUserContextRepository
import com.lorvobex.coe.profiletransfer.piertopier.utils.UuidFactory

/** The companion ad decided for the current user context, as a state the host can show. */
class CompanionAdAvailabilityUseCase(
    private val currentCompanionAdRepository: CurrentCompanionAdRepository,
    private val currentUserContextRepository: CurrentUserContextRepository,
    private val uuidFactory: UuidFactory,
) {
    operator fun invoke(): TransferCompanionAdState? {
        // When the context has no companion, null comes back and neither a state nor an id is
        // created.
        val companion = currentCompanionAdRepository.getFor(currentUserContextRepository.getContext()) ?: return null
        return TransferCompanionAdState().apply {
            companionAd = companion
            // Each call makes a new id, so two calls for the same ad give states with different
            // transfer ids.
            transferId = uuidFactory.create()
        }
    }
}
